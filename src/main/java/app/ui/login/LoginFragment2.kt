/*
 * Shows the login form and hands the entered email and password to SignUpPresenter, which receives
 * this fragment as its LoginNavigator. If the host context implements StateHolder, it is kept as
 * listener. The sign-up call and the change to the ENTER_EMAIL step both go through that listener.
 */
package app.ui.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.FragmentLoginBinding
import app.signup2.SignUpPresenter
import javax.inject.Inject
import navigation.LoginNavigator
import signup.VerificationStep
import state.StateHolder

class LoginFragment2 : LoginBaseFragment(), LoginNavigator {

    private lateinit var binding: FragmentLoginBinding
    /**
     * This lateinit property must be injected before onCreate runs, because attach reads it there.
     */
    @Inject lateinit var presenter: SignUpPresenter

    private var listener : StateHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a safe cast. If the host does not implement StateHolder, listener stays null,
        // and both submit and goToEnterEmail then do nothing.
        listener = context as? StateHolder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is reset each time the view is created, not only the first time.
        presenter.reset()

        binding.let{ binding ->
            binding.submitButton.setOnClickListener { onSubmit(it) }
        }
    }

    private fun onSubmit(view: View) {
        listener?.let { listener ->
            val email = binding.emailInput.text.toString()
            val password = binding.passwordInput.text.toString()

            presenter.signUp(listener, email,password)
        }
    }

    override fun goToEnterEmail() {
        listener?.setStatus(VerificationStep.ENTER_EMAIL)
    }
}
