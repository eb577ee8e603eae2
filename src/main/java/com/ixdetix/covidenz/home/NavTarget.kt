/*
 * Closed set of destinations the home screen emits through HomeViewModel.navTarget.
 */
package com.ixdetix.covidenz.home

sealed class NavTarget {
    object HomeToCamera : NavTarget()
    object HomeToManualForm : NavTarget()
}
