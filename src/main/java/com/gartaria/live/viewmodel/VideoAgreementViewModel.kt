/*
 * Declares a view model with no members of its own; all behaviour comes from BaseViewModel.
 */
package com.gartaria.live.viewmodel

class VideoAgreementViewModel : BaseViewModel() {

}
