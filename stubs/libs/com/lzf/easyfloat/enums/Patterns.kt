// Stand-in for EasyFloat's enums (com.github.princekin-f:EasyFloat, JitPack only, not served here).
package com.lzf.easyfloat.enums

/** When the floating window shows: ALL_TIME over every screen, CURRENT_ACTIVITY over one. */
enum class ShowPattern { CURRENT_ACTIVITY, ALL_TIME }

/** Which screen edge the floating window sticks to after a drag; DEFAULT stays where dropped. */
enum class SidePattern { DEFAULT, LEFT, RIGHT }
