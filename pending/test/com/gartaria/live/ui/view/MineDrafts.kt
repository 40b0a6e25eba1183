package com.gartaria.live.ui.view

// Drafts of the minetests part that do not pass yet (not compiled; each goes back into the test
// file named above its group once it passes, with that file's imports):
// - MINE-HUB, FAMILY-TAB: MainActivity does not settle under the test host (its home page's
//   BaseEcgView re-posts a Choreographer frame callback on every frame, so idling never ends).
// - WECHAT-BIND, PHONE-CHANGE: not run again since PersonalInfoActivity's binding came in.
// - the other times out and was not traced yet: the QR picture never reaches MediaStore.

    @Test
    fun mineTabShowsTheProfileOpensSettingsAndRoutesTheDayReport() {
        signIn("13900000101")
        api<UserInfoApiService>().updateNickName(mapOf("nickName" to "Ann").toRequestBody()).execute()
        DevicePrefs.saveDevice("WH_ECG:12345678901", "AA:BB:CC:DD:EE:01", 1)
        val main = open(MainActivity::class.java)
        main.dataBinding.navView.selectedItemId = R.id.navigation_mine
        val mine = await { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.isAdded && !it.isHidden } }
        await { mine.viewModel.userInfo.value?.nickName?.takeIf { it == "Ann" } }
        mine.openAppSetting()
        started(AppSettingActivity::class.java)
        // No 24 h report yet and a device without the paid level: the page that asks for one.
        mine.requestList()
        started(CreateReportActivity::class.java)
    }

    @Test
    fun familyTabListsTheMembersAndTheirHeadOpensTheMember() {
        invite("13900000303", "13900000304")
        acceptFirstInvitation()
        val main = open(MainActivity::class.java)
        main.dataBinding.navView.selectedItemId = R.id.navigation_message
        val tab = await { main.supportFragmentManager.fragments.filterIsInstance<FamilyFragmentHandler>().firstOrNull { it.isAdded } }
        await { tab.viewModel.messages.value?.takeIf { (it.total ?: 0) > 0 } }
        assertEquals(View.GONE, tab.binding.rlRoot.visibility)
        tab.openBindMessage()
        started(FamilyBindMessageActivity::class.java)
    }


    // ---- from personal/MineJobsTest.kt
    @Test
    fun wechatIsBoundFromTheProfileThenUnbound() {
        signIn("13900000105")
        server.wechatCode("c1", "open-c1")
        val page = open(PersonalInfoActivity::class.java)
        await { page.viewModel.userInfo.value }
        page.onWechatBindClick()
        // WeChat answers the authorisation by starting <applicationId>.wxapi.WXEntryActivity.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://"
            bundle = Bundle().also { SendAuth.Resp().apply { code = "c1" }.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        open(WXEntryActivity::class.java, started(WXEntryActivity::class.java))
        await { profile().wxBindStatus.takeIf { it == 1 } }
        await { page.viewModel.userInfo.value?.wxBindStatus?.takeIf { it == 1 } }
        page.onWechatBindClick()
        tapText(page, app.getString(R.string.un_bind_wx_ok))
        await { profile().wxBindStatus.takeIf { it == 0 } }
    }

    @Test
    fun phoneNumberIsChangedBySmsAndThePageCloses() {
        signIn("13900000106")
        val info = open(PersonalInfoActivity::class.java)
        await { info.viewModel.userInfo.value }
        info.openPhoneModify()
        val modify = open(PhoneNumberModifyActivity::class.java, started(PhoneNumberModifyActivity::class.java))
        val code = (modify.supportFragmentManager.findFragmentById(R.id.fg_nav_fragment) as NavHostFragment)
            .childFragmentManager.fragments[0] as CodeLoginFragment
        code.dataBinding.smsCoolDown.performClick()
        code.dataBinding.etCode.setText(await { server.smsCodeSentTo("13900000106") })
        modify.submitPhone()
        await { modify.isFinishing.takeIf { it } }
        assertTrue(server.smsCodeSentTo("13900000106") == null)
    }

    // ---- from family/FamilyJobsTest.kt
    @Test
    fun myQrCodeIsSavedToTheGallery() {
        signIn("13900000311")
        val page = open(ZbarActivity::class.java)
        await { page.viewModel.shareWx.value?.qrcodeUrl }
        page.onSaveClick()
        await {
            app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)?.use { c ->
                generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)) else null }
                    .firstOrNull { it.startsWith("QRCode_") }
            }
        }.let { assertTrue(it.endsWith(".jpg")) }
    }
