/*
 * A NavHostFragment subclass that adds no members of its own.
 */
package com.gartaria.live.ui.frame.navigation

import androidx.navigation.fragment.NavHostFragment

class KeepStateNavigatorFragment : NavHostFragment()
