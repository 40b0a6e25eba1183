/*
 * Declares an empty singleton object with no members.
 */
package com.gartaria.live.utils

object OosUtil
