package com.gartaria.wh.sdk.filter

/** 캘리브 tier: 측정 전/중 플레이스홀더, 락 후 STANDARD/COMPRESSED. */
enum class RespGainTier { PLACEHOLDER, MEASURING, STANDARD, COMPRESSED }
