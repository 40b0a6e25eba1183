package com.gartaria.wh.sdk.parser
