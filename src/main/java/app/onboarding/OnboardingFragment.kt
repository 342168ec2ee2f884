/*
 * Dialog fragment that collects an email address in a search-field layout and hands it to an
 * injected EmailLoginPresenter. The presenter calls back onEmailSaved, which opens
 * HomeScreenActivity. The presenter must be injected before onCreate runs, because attachView is
 * called there.
 */
package app.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.SearchFieldBinding2 as SearchFieldBinding
import app.login.email.view.EmailAddressView
import app.login.email.EmailLoginPresenter
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import javax.inject.Inject
import state.StateHolder

class OnboardingFragment : HiltDialogFragmentBase(), EmailAddressView {
    private lateinit var binding: SearchFieldBinding

    @Inject
    lateinit var presenter: EmailLoginPresenter
    private var host: StateHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // host stays null when the attaching context does not implement StateHolder.
        host = context as? StateHolder

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFieldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icon.setOnClickListener {
            // Tapping the icon submits the current text as is; any checking is left to the
            // presenter.
            presenter.submitEmail(binding.input.getText().toString())
        }
    }

    override fun onEmailSaved() {
        startActivity(Intent(context, HomeScreenActivity::class.java))
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so pressing back from the home screen does not return to onboarding.
        activity?.finishAffinity()
    }
}
