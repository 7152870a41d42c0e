/*
 * Dialog-style activity that takes the user through four permission groups, A to D in
 * PermissionUtils, and reports the outcome to its caller. setupViews inflates the layout and
 * builds the binding, and createContentView returns null until that binding exists. setupListeners
 * wires the click targets and adds a banner. Taps and requestNextPermission send requests with
 * codes 901 to 904, one per group. onRequestPermissionsResult marks the matching row and moves on
 * to the next missing group, or opens a rationale dialog on denial. completePermissionFlow, which
 * is also the back action, records the page as shown and finishes with a result that depends on
 * group D.
 */
package com.tools.prompter.activities

import views.ViewFinder
import app.ads.banner.AdsHelper
import app.dialogs.BaseDialogActivity
import com.google.android.material.appbar.MaterialToolbar
import adview.AdViewConfig
import engine.app.fcm.GCMPreferences
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.tools.prompter.R
import callbacks.PermissionRetryListener
import databinding.PermissionBinding
import permissions.PermissionUtils

class PermissionActivity : BaseDialogActivity(), View.OnClickListener {

    /**
     * Null until setupViews succeeds; every later use goes through ?. so calls made before that
     * are skipped rather than crashing.
     */
    var binding: PermissionBinding? = null
    /**
     * Read from the "permission_type" extra in setupListeners; a non-null value hides the skip
     * control and is echoed back in the RESULT_OK intent.
     */
    var permissionType: String? = null

    override fun setupViews() {
        val view = layoutInflater.inflate(R.layout.activity_permission, null, false)
        // id always names the view currently being looked up, so when a lookup fails the exception
        // below can report exactly which view was missing.
        var id = R.id.adsHolder
        val compat = ViewFinder.findChildViewById<View>(view, R.id.adsHolder) as LinearLayoutCompat?
        if (compat != null) {
            id = R.id.btnProceed
            val button = ViewFinder.findChildViewById<View>(view, R.id.btnProceed) as AppCompatButton?
            if (button != null) {
                id = R.id.clMain
                // Some views are only checked for presence and are not kept: clMain, imageView14,
                // toolbar, textView66, textView76, textView91 and title. A layout without any one
                // of them still fails here.
                if ((ViewFinder.findChildViewById<View>(view, R.id.clMain) as ConstraintLayout?) != null) {
                    id = R.id.constraintLayout
                    val layout = ViewFinder.findChildViewById<View>(view, R.id.constraintLayout) as ConstraintLayout?
                    if (layout != null) {
                        id = R.id.constraintLayout1
                        val layout1 = ViewFinder.findChildViewById<View>(view, R.id.constraintLayout1) as ConstraintLayout?
                        if (layout1 != null) {
                            id = R.id.constraintLayout2
                            val layout2 = ViewFinder.findChildViewById<View>(view, R.id.constraintLayout2) as ConstraintLayout?
                            if (layout2 != null) {
                                id = R.id.imageView14
                                if ((ViewFinder.findChildViewById<View>(view, R.id.imageView14) as AppCompatImageView?) != null) {
                                    id = R.id.imageView22
                                    val view1 = ViewFinder.findChildViewById<View>(view, R.id.imageView22) as AppCompatImageView?
                                    if (view1 != null) {
                                        id = R.id.imageView32
                                        val view2 = ViewFinder.findChildViewById<View>(view, R.id.imageView32) as AppCompatImageView?
                                        if (view2 != null) {
                                            id = R.id.imageView42
                                            val view3 = ViewFinder.findChildViewById<View>(view, R.id.imageView42) as AppCompatImageView?
                                            if (view3 != null) {
                                                id = R.id.toolbar
                                                if ((ViewFinder.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?) != null) {
                                                    id = R.id.textView66
                                                    if ((ViewFinder.findChildViewById<View>(view, R.id.textView66) as AppCompatTextView?) != null) {
                                                        id = R.id.textView76
                                                        if ((ViewFinder.findChildViewById<View>(view, R.id.textView76) as AppCompatTextView?) != null) {
                                                            id = R.id.txtSkip
                                                            val view4 = ViewFinder.findChildViewById<View>(view, R.id.txtSkip) as AppCompatTextView?
                                                            if (view4 != null) {
                                                                id = R.id.textView91
                                                                if ((ViewFinder.findChildViewById<View>(view, R.id.textView91) as AppCompatTextView?) != null) {
                                                                    id = R.id.title
                                                                    if ((ViewFinder.findChildViewById<View>(view, R.id.title) as AppCompatTextView?) != null) {
                                                                        // Field mapping: compat is adsHolder, button is
                                                                        // btnProceed, layout, layout1 and layout2 are the
                                                                        // rows for groups A, B and C, view1 to view3 are
                                                                        // their check images, and view4 is txtSkip. The root
                                                                        // cast throws ClassCastException if the layout root
                                                                        // is not a ConstraintLayout.
                                                                        binding = PermissionBinding(
                                                                            view as ConstraintLayout, compat,
                                                                            button, layout, layout1, layout2, view1,
                                                                            view2, view3, view4
                                                                        )
                                                                        return
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if constraintLayout1 is missing,
        // id still holds R.id.constraintLayout1 and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Returns null if setupViews has not yet built the binding.
     */
    override fun createContentView(): View? {
        return binding?.root
    }

    override fun setupListeners() {
        permissionType = intent.getStringExtra("permission_type")
        // When a type is passed, the Skip control is hidden, so that path can only end through
        // btnProceed, requestNextPermission or back.
        if (permissionType != null) {
            binding?.view4?.visibility = View.GONE
        }
        // One listener serves all five targets; onClick tells them apart by view id.
        binding?.button?.setOnClickListener(this)
        binding?.layout?.setOnClickListener(this)
        binding?.layout1?.setOnClickListener(this)
        binding?.layout2?.setOnClickListener(this)
        binding?.view4?.setOnClickListener(this)

        // Adds a bottom banner from AdsHelper into the adsHolder container.
        binding?.compat?.addView(
            AdsHelper.getInstance().getBottomBanner(this, "PERMISSION_ACTI_",
                AdViewConfig(25, false))
        )
    }

    /**
     * Marks the permission page as shown in GCMPreferences whatever the outcome. If group D is
     * missing, the result is RESULT_CANCELED. If D is held and permissionType is set, the result
     * is RESULT_OK with the type echoed back. If D is held but permissionType is null, no result
     * is set here, so the caller gets whatever was set before, which is the Activity default of
     * RESULT_CANCELED when nothing was.
     */
    fun completePermissionFlow() {
        println(
            "PermissionActivity.appLaunch ," +
                    "sgbamszbambm " + permissionType
        )
        GCMPreferences(this).setPermissionPage(true)
        val data = Intent()

        if (!PermissionUtils.hasPermissions(this, PermissionUtils.permissionsD)) {
            setResult(RESULT_CANCELED)
        } else {

            permissionType?.let {
                data.putExtra("permission_type", it)
                setResult(RESULT_OK, data)
            }

        }
        finish()
    }

    /**
     * Back never just closes the screen: it runs the same completion path, so the result rules
     * above apply.
     */
    override fun onBackPressed() {
        completePermissionFlow()
    }

    /**
     * btnProceed requests group D with code 901, or completes at once if D is already held. The
     * three rows request groups A, B and C with codes 902, 903 and 904, and a tap on a row whose
     * group is already held does nothing. txtSkip completes without any check.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnProceed -> {
                val permissions = PermissionUtils.permissionsD
                if (!PermissionUtils.hasPermissions(this, permissions)) {
                    PermissionUtils.requestPermissions(
                        this,
                        permissions,
                        901
                    )
                } else {
                    completePermissionFlow()
                }
            }

            R.id.constraintLayout -> {
                val permissions = PermissionUtils.permissionsA
                if (!PermissionUtils.hasPermissions(this, permissions)) {
                    PermissionUtils.requestPermissions(
                        this,
                        permissions,
                        902
                    )
                }
            }

            R.id.constraintLayout1 -> {
                val permissions = PermissionUtils.permissionsB
                if (!PermissionUtils.hasPermissions(this, permissions)) {
                    PermissionUtils.requestPermissions(
                        this,
                        permissions,
                        903
                    )
                }
            }

            R.id.constraintLayout2 -> {
                val permissions = PermissionUtils.permissionsC
                if (!PermissionUtils.hasPermissions(this, permissions)) {
                    PermissionUtils.requestPermissions(
                        this,
                        permissions,
                        904
                    )
                }
            }

            R.id.txtSkip -> {
                // ✅ Directly complete
                completePermissionFlow()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Every result must be a grant. An empty array, which Android returns when the request is
        // cancelled, counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        // On a grant, codes 902 to 904 mark their own row and then continue the chain; 901 marks
        // nothing because group D has no row. On a denial, the same code and group go to the
        // rationale so a retry can reissue that exact request.
        when (requestCode) {
            901 -> {
                if (granted) {
                    // After D is granted this usually re-asks for any of A, B or C still missing
                    // before completing, so D alone does not end the flow.
                    requestNextPermission()
                } else {
                    showPermissionRationale(
                        901,
                        PermissionUtils.permissionsD
                    )
                }
            }

            902 -> {
                if (granted) {
                    markSelected(binding?.view1)
                    requestNextPermission()
                } else {
                    showPermissionRationale(
                        902,
                        PermissionUtils.permissionsA
                    )
                }
            }

            903 -> {
                if (granted) {
                    markSelected(binding?.view2)
                    requestNextPermission()
                } else {
                    showPermissionRationale(
                        903,
                        PermissionUtils.permissionsB
                    )
                }
            }

            904 -> {
                if (granted) {
                    markSelected(binding?.view3)
                    requestNextPermission()
                } else {
                    showPermissionRationale(
                        904,
                        PermissionUtils.permissionsC
                    )
                }
            }
        }
    }

    /**
     * Re-syncs the row marks from the real permission state, for example after the user returns
     * from system settings. Marks are only ever set to selected here and are never cleared, so a
     * permission revoked while the activity is alive keeps its mark.
     */
    override fun onResume() {
        super.onResume()
        // ✅ Update UI if permission already granted
        if (PermissionUtils.hasPermissions(this, PermissionUtils.permissionsA)) {
            markSelected(binding?.view1)
        }
        if (PermissionUtils.hasPermissions(this, PermissionUtils.permissionsC)) {
            markSelected(binding?.view3)
        }

        if (PermissionUtils.hasPermissions(this, PermissionUtils.permissionsB)) {
            markSelected(binding?.view2)
        }
    }

    // ✅ Auto flow: A → B → C → D
    fun requestNextPermission() {
        // Asks for the first group among A, B and C that is not held. Each request's grant comes
        // back through onRequestPermissionsResult and calls this again. For example, with A held
        // and B missing, B is requested with 903, and its grant then leads to C with 904. Once A,
        // B and C are all held, the flow completes only if D is also held; if D is missing, no
        // branch matches and nothing happens until btnProceed asks for D.
        when {
            !PermissionUtils.hasPermissions(this, PermissionUtils.permissionsA) -> {
                PermissionUtils.requestPermissions(
                    this,
                    PermissionUtils.permissionsA,
                    902
                )
            }

            !PermissionUtils.hasPermissions(this, PermissionUtils.permissionsB) -> {
                PermissionUtils.requestPermissions(
                    this,
                    PermissionUtils.permissionsB,
                    903
                )
            }

            !PermissionUtils.hasPermissions(this, PermissionUtils.permissionsC) -> {
                PermissionUtils.requestPermissions(
                    this,
                    PermissionUtils.permissionsC,
                    904
                )
            }

            PermissionUtils.hasPermissions(this, PermissionUtils.permissionsD) -> {
                // ✅ Auto complete when D granted
                completePermissionFlow()
            }
        }
    }

    /**
     * Takes the request code and group of the denied request and passes both, with the value 3, to
     * PermissionRetryListener, so a retry from the dialog can reissue the same request.
     */
    fun showPermissionRationale(requestCode: Int, permissions: Array<String>) {
        var message = ""
        // Called after a denial, so a false shouldShowRationale means a permanent denial: that case
        // uses R.string.goto_setting (Grant opens the settings), and the other R.string.auto.
        if (!PermissionUtils.shouldShowRationale(this, permissions)) {
            message = getString(R.string.goto_setting)
        } else {
            message = getString(R.string.auto)
        }

        // Show the rationale dialog with a retry listener
        showPermissionDialog(
            message,
            PermissionRetryListener(this, permissions, requestCode, 3)
        )
    }

    companion object {
        @JvmStatic
        fun markSelected(view: AppCompatImageView?) {
            view?.isSelected = true
        }
    }
}
