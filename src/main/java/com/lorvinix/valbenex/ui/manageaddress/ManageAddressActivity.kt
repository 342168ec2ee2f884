/*
 * Hosts the address navigation graph and passes the picking-mode flag from the launching intent to
 * the start destination as its arguments. On first creation, an "addressId" extra opens the
 * add/edit destination directly. Up navigation goes first to any enabled back callbacks and then
 * to the nav controller, which finishes the activity when nothing is left to pop.
 */
package com.lorvinix.valbenex.ui.manageaddress

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.binding2.MainBinding
import app.navigation.args.AddressListFragmentArgs
import app.propertydetails.PropertyDetailsArgs
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.R

class ManageAddressActivity(override val layoutId: Int = R.layout.activity_main) :
    ManageAddressInjectableActivity<ManageAddressViewModel, MainBinding>() {
    private val viewModelLazy = viewModels<ManageAddressViewModel>()
    /**
     * Resolved from the fragment manager on every access, so it should only be read once the
     * layout holding nav_host_fragment exists, which is why onCreate uses it after super.onCreate.
     */
    override val navController: NavController get() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    override val viewModel: ManageAddressViewModel get() {
        return viewModelLazy.value
    }

    private val appBarConfiguration: AppBarConfiguration by lazy {
        // With an empty top-level set, every destination shows an Up arrow, and Up on the start
        // destination falls back to finishing the activity.
        AppBarConfiguration.Builder(emptySet())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                finish()
                true
            }.build()
    }

    companion object {
        fun getAddress(intent: Intent): AddressResponse? = intent.getParcelableExtra("address")
        fun isPickingMode(intent: Intent): Boolean = intent.getBooleanExtra("ispickingmode", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        navController.setGraph(R.navigation.address_navigation, AddressListFragmentArgs(isPickingMode= isPickingMode(intent)).toBundle())
        NavigationUI.setupActionBarWithNavController(
            this@ManageAddressActivity,
            navController,
            appBarConfiguration
        )
        // The null savedInstanceState check keeps recreation from pushing the edit screen again,
        // because the restored back stack already holds it.
        if(savedInstanceState == null && intent.getStringExtra("addressId") != null){
            navController.navigate(R.id.addEditAddressFragment, PropertyDetailsArgs(null, addressId = intent.getStringExtra("addressId")).toBundle())
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning false after dispatching back lets a fragment's back callback handle Up instead
        // of the nav controller.
        return if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            false
        } else {
            super.onSupportNavigateUp() || NavigationUI.navigateUp(
                navController,
                appBarConfiguration
            )
        }
    }
}
