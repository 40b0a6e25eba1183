/*
 * Declares an object with no members.
 */
package com.gartaria.live.ex

object DatePickerAttrAdapter {
}
