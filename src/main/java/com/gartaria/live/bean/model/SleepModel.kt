/*
 * Empty class with no properties or members, so its instances carry no state.
 */
package com.gartaria.live.bean.model

class SleepModel
