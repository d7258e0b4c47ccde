/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.soldemex.hchjns.viewmodel

import com.ok.common.base.BaseViewModel

class ReceiverViewModel : BaseViewModel()
