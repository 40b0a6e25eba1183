/*
 * Provides a screen for entering or editing a contact's name and phone number. It prefills both
 * fields from the updateName and updatePhone intent extras. It labels the button as add or modify
 * depending on whether a phone was passed. It sends the entered values to the view model's
 * saveContacts and closes once contactsSavedLive reports true.
 */
package com.gartaria.live.ui.view.contacts

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.gartaria.live.databinding.ActivityContactsBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.ContactsViewModel
import com.whoyx.health.app.device.R

class ContactsActivity : BaseActivity<ActivityContactsBinding, ContactsViewModel>() {

    override fun getLayoutId() = R.layout.activity_contacts

    override fun initViews() {
        super.initViews()
        val title = getString(R.string.permission_contacts)
        this.setTitleText(title)

        // Gives the data binding this activity as its handler object.
        dataBinding.setHandler(this)
    }

    fun addPeople() {
        Log.d(
            "addPeople", "addPeople: " + dataBinding.etName.text
                    + "/" + dataBinding.etPhone.text
        )
        // The phone goes first and the name second, matching the parameter order of saveContacts.
        viewModel.saveContacts(
            dataBinding.etPhone.text.toString(),
            dataBinding.etName.text.toString()
        )
    }

    override fun initListeners() {
        super.initListeners()
        val updateName = intent.getStringExtra("updateName")
        val updatePhone = intent.getStringExtra("updatePhone")
        dataBinding.etName.setText(updateName)
        dataBinding.etPhone.setText(updatePhone)

        // A missing or empty phone extra marks a new contact, so the button reads as add; any
        // phone present means an existing entry is being modified.
        if(updatePhone == null || updatePhone.isEmpty()) {
            dataBinding.addFamily.text = getString(R.string.confirm_add)
        } else {
            dataBinding.addFamily.text = getString(R.string.confirm_modify)
        }

        // The watcher is attached after the prefill above, so setting the prefilled phone does not
        // trigger it.
        dataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear icon is shown only while the phone field holds text and is hidden once it
            // is emptied.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    dataBinding.imgClear.visibility = View.VISIBLE
                } else {
                    dataBinding.imgClear.visibility = View.GONE
                }
            }
        })

        dataBinding.imgClear.setOnClickListener { dataBinding.etPhone.setText("") }

        // Only a true value closes the screen; false leaves it open with the entered values.
        viewModel.contactsSavedLive.observe(this) { saved ->
            if (saved) {
                finish()
            }
        }
    }
}
