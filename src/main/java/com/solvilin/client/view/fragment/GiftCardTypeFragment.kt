/*
 * Fetches a list of gift card types through a view model, lets the user pick one, and passes the
 * pick on to a detail screen. onCreateView creates the view model and registers observers tied to
 * the view, sets up the site header and a disabled continue button, wires the clicks, then
 * requests the list. Results come back through LiveData: the list observer stores the info and
 * fills the adapter, the error observer turns an error type into a toast, a dialog or a layout,
 * and the loading observer blocks touches on the host window. Adapter clicks return through
 * onGiftCardTypeRecyclerClick, and the continue button sends the stored info and the chosen card
 * as JSON.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.CardDesigns
import com.solvilin.client.data.response.GiftCardTypeInfo
import com.solvilin.client.data.response.GiftCards
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.FragmentGiftCardTypeBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.adapters.GiftCardTypeAdapter
import com.solvilin.client.view.callbacks.GiftCardTypeListener
import com.solvilin.client.view.callbacks.IsProgressLoadingListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.home.GiftCardTypeSelectViewModel

class GiftCardTypeFragment : Fragment(), GiftCardTypeListener {
    /**
     * Set in onAttach by casting the host context, so a host that does not implement the listener
     * fails with ClassCastException at attach time.
     */
    private var isProgressLoadingListener: IsProgressLoadingListener? = null
    /**
     * Holds the last non-null response from renderGiftCardTypeInfo; it stays null until the first
     * response arrives.
     */
    private var giftCardTypeInfo: GiftCardTypeInfo? = null
    private lateinit var giftCardTypeSelectViewModel: GiftCardTypeSelectViewModel
    private lateinit var binding: FragmentGiftCardTypeBinding
    /**
     * Both lists are replaced with empty ones by initComponents, and setData only appends to them.
     */
    private lateinit var giftCardsDesignsList: ArrayList<CardDesigns>
    private lateinit var giftCardsList: ArrayList<GiftCards>
    /**
     * Replaced only when the adapter reports a selected card; a deselect leaves the previous card
     * here.
     */
    private var selectGiftCards: GiftCards? = null


    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, before it is started. The request code is read from the returned intent with a
     * default of 0, and a missing intent gives null; both cases fall to the else branch.
     */
    val giftCardTypeFragment =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    val requestCode = data?.getIntExtra("requestCode", 0)
                    when (requestCode) {
                        2001 -> {
                            // Recreates the view model if it is not yet set, but registers no
                            // observers, so results only reach the screen if setUpViewModel has
                            // already run.
                            if (!this::giftCardTypeSelectViewModel.isInitialized) {
                                activity?.let {
                                    giftCardTypeSelectViewModel = ViewModelProvider(
                                        this,
                                        MyViewModelFactory(it.application)
                                    ).get(
                                        GiftCardTypeSelectViewModel::class.java
                                    )
                                }
                            }
                            binding.noInternetLayout.visibility = View.GONE
                            binding.recordNotFoundLayout.visibility = View.GONE
                            // Empties the lists and resets the continue button to disabled before
                            // the list is fetched again.
                            initComponents(activity as Activity)
                            setUpCall()
                        }
                        else -> {
                            LogEx.d("GiftCardTypeFragment", "else")
                        }
                    }
                }
            } catch (e: kotlin.Exception) {
                // Any exception during the reload is printed and dropped, so the screen keeps its
                // current state.
                e.printStackTrace()
            }

        }

    companion object {
        const val TAG: String = "GiftCardTypeFragment"
        private const val TITLE: String = "title"
        /**
         * The title is stored in the arguments under the TITLE key.
         */
        fun newInstance(title: String) =
            GiftCardTypeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TITLE, title)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is kept so the loading observer can report progress to it.
        isProgressLoadingListener = context as IsProgressLoadingListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Both branches pass isSelected to the view model, which drives isButtonEnableObserver; only a
     * selection stores the card.
     */
    override fun onGiftCardTypeRecyclerClick(isSelected: Boolean, giftCardInfo: GiftCards) {
        if (!isSelected) {
            giftCardTypeSelectViewModel.buttonEnable(isSelected)
        } else {
            giftCardTypeSelectViewModel.buttonEnable(isSelected)
            selectGiftCards = giftCardInfo
        }
    }

    override fun onGiftCardDesignsRecyclerClick(
        isSelected: Boolean,
        giftCardDesignsInfo: CardDesigns
    ) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the other steps, because they all touch it. setUpViewModel
        // must run before setUpCall, or the lateinit view model throws
        // UninitializedPropertyAccessException.
        binding = FragmentGiftCardTypeBinding.inflate(layoutInflater, container, false)
        setUpViewModel()
        initComponents(activity as Activity)
        setUpClickEvents()
        setUpCall()

        return binding.root
    }

    private fun setUpViewModel() {
        // If the fragment has no activity, nothing is assigned and no observers are registered.
        activity?.let {
            giftCardTypeSelectViewModel =
                ViewModelProvider(this, MyViewModelFactory(it.application)).get(
                    GiftCardTypeSelectViewModel::class.java
                )

            // Observers are bound to viewLifecycleOwner, so they end with this view and each
            // call to onCreateView has one set.
            giftCardTypeSelectViewModel.giftCardTypeLiveData.observe(viewLifecycleOwner, renderGiftCardTypeInfo)
            giftCardTypeSelectViewModel.isViewLoading.observe(viewLifecycleOwner, isViewLoadingObserver)
            giftCardTypeSelectViewModel.onMessageError.observe(viewLifecycleOwner, onMessageErrorObserver)
            giftCardTypeSelectViewModel.isButtonEnable.observe(viewLifecycleOwner, isButtonEnableObserver)

        }
    }

    private fun initComponents(activity: Activity) {
        giftCardsList = ArrayList()
        giftCardsDesignsList = ArrayList()
        val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(activity)
        // The default of -1 means a missing preference shows the location row; only a count of
        // exactly 1 hides it.
        val siteCount = prefs.getInt("siteCount", -1)
        binding.apply {
            if (siteCount != 1) {
                locationLayout.visibility = View.VISIBLE
                view1.visibility = View.VISIBLE
            } else {
                locationLayout.visibility = View.GONE
                view1.visibility = View.GONE
            }
        }

        val siteNamePref = prefs.getString("siteName", null)
        siteChangeBlock(binding, siteNamePref)
        // The button starts disabled and changes only when isButtonEnable emits.
        setDisabledButton(activity, binding.btContinueButton)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recyclerViewGiftCard.layoutManager = linearLayoutManager
        binding.recyclerViewGiftCard.itemAnimator = DefaultItemAnimator()
    }

    private fun setUpClickEvents() {
        binding.btnTryagain.setOnSingleClickListener {
            binding.noInternetLayout.visibility = View.GONE
            setUpCall()
        }
        // Both objects are turned into JSON strings for the detail fragment's arguments; Gson
        // writes "null" for a value that was never set. The transaction uses add, so this view
        // stays underneath, and addToBackStack lets Back remove the detail fragment.
        binding.btContinueButton.setOnSingleClickListener {
            val giftCardDetailFragment = GiftCardDetailFragment()
            val bundle = Bundle()
            val newGiftCardTypeObject = Gson().toJson(giftCardTypeInfo)
            bundle.putString("giftCardInfo", newGiftCardTypeObject)

            val selectGiftCardObject = Gson().toJson(selectGiftCards)
            bundle.putString("selectGiftCards", selectGiftCardObject)
            giftCardDetailFragment.arguments = bundle
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.fragmentContainer, giftCardDetailFragment, "GiftCardDetailFragment")
                ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                ?.addToBackStack(null)?.commit()
        }
    }

    /**
     * Only starts the request; results, loading state and errors arrive through the observers from
     * setUpViewModel.
     */
    private fun setUpCall() {
        giftCardTypeSelectViewModel.getGiftCardTypeList()
    }

    /**
     * While loading, FLAG_NOT_TOUCHABLE makes the whole host window ignore touches; the flag is
     * cleared only when false is emitted.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        val visibility = if (it) View.VISIBLE else View.GONE
        if (it) {
            isProgressLoadingListener?.isProgressLoading(true)
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            isProgressLoadingListener?.isProgressLoading(false)
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        binding.progressBar.visibility = visibility
    }

    /**
     * errorType is used as an ordinal index into NetworkErrorType.values(), so a value outside the
     * enum's range throws ArrayIndexOutOfBoundsException. Nothing is shown if the fragment is
     * detached.
     */
    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")
        activity?.let { it1 ->
            when (NetworkErrorType.values()[it.errorType]) {
                NetworkErrorType.LogicError -> {
                    Toast.makeText(it1, it.msg, Toast.LENGTH_SHORT).show()

                }
                NetworkErrorType.NoResponse -> {
                    Toast.makeText(it1, it.msg, Toast.LENGTH_SHORT).show()
                }
                NetworkErrorType.ServerError -> {
                    // A server error opens the logout dialog instead of a message.
                    MethodHelper.logoutDialog(it1)
                }
                // Replaces the content with the no-internet layout; its try-again button clears it
                // and refetches.
                NetworkErrorType.NoInternetLayout -> {
                    binding.apply {
                        noInternetLayout.visibility = View.VISIBLE
                        recordNotFoundLayout.visibility = View.GONE
                        nestedScrollView.visibility = View.GONE
                    }
                    setSecondaryColorContainedButton(it1 as Activity, binding.btnTryagain)
                }
                NetworkErrorType.NoInternetMessage -> {
                    Toast.makeText(
                        it1,
                        resources.getString(R.string.noInternetLongText),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                NetworkErrorType.NoDataLayout -> {
                    binding.apply {
                        noInternetLayout.visibility = View.GONE
                        recordNotFoundLayout.visibility = View.VISIBLE
                        nestedScrollView.visibility = View.GONE
                    }
                }
                NetworkErrorType.NoDataMessage -> {
                    Toast.makeText(it1, it.msg, Toast.LENGTH_SHORT).show()
                }
                else -> LogEx.d("PrivateSessionFragment", "else")
            }
        }
    }

    /**
     * Null emissions are ignored, so the screen keeps its previous data.
     */
    private val renderGiftCardTypeInfo = Observer<GiftCardTypeInfo?> {
        it?.also { giftCardTypeInfo ->
            LogEx.d(TAG, "Gift Card Type Info $giftCardTypeInfo")
            this.giftCardTypeInfo = giftCardTypeInfo
            binding.noInternetLayout.visibility = View.GONE
            binding.recordNotFoundLayout.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE
            setData(giftCardTypeInfo)
        }
    }

    /**
     * Appends to the member lists, which are emptied only in initComponents. For example, with 3
     * cards of which 2 have soldOnline true, the adapter gets a new list of 2, kept apart from
     * giftCardsList.
     */
    private fun setData(giftCardTypeInfo: GiftCardTypeInfo) {
        val activity = activity as Activity
        giftCardsDesignsList.addAll(giftCardTypeInfo.designs)
        giftCardsList.addAll(giftCardTypeInfo.giftCards)
        // only gift cards that can be bought online are listed
        val giftCardList = ArrayList(giftCardsList.filter { it.soldOnline })
        // A response with no online cards hides the list and the button and shows the not-found
        // layout instead.
        if (giftCardList.isNotEmpty()) {
            binding.noInternetLayout.visibility = View.GONE
            binding.recordNotFoundLayout.visibility = View.GONE
            binding.privateSessionsLayout.visibility = View.VISIBLE
            binding.buttonLayout.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
            binding.btContinueButton.visibility = View.VISIBLE
            binding.recyclerViewGiftCard.adapter =
                GiftCardTypeAdapter(activity, this, giftCardList)
        } else {
            binding.noInternetLayout.visibility = View.GONE
            binding.recordNotFoundLayout.visibility = View.VISIBLE
            binding.privateSessionsLayout.visibility = View.GONE
            binding.buttonLayout.visibility = View.GONE
            binding.viewLine.visibility = View.GONE
            binding.btContinueButton.visibility = View.GONE
            (binding.nestedScrollView.layoutParams as RelativeLayout.LayoutParams).height =
                ViewGroup.LayoutParams.WRAP_CONTENT
            (binding.recordNotFoundLayout.layoutParams as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.BELOW,
                binding.nestedScrollView.id
            )
        }
    }

    /**
     * Only switches the continue button between the contained and disabled styles.
     */
    private val isButtonEnableObserver = Observer<Boolean> {
        val activity = activity as Activity
        it.also { isButtonEnable ->
            if (isButtonEnable) {
                setContainedButton(activity, binding.btContinueButton)
            } else {
                setDisabledButton(activity, binding.btContinueButton)
            }
        }
    }

    /**
     * A null site name leaves the text empty. Color.parseColor throws IllegalArgumentException if
     * ColorHelper.secondaryColor is not a valid color string.
     */
    private fun siteChangeBlock(
        rootViewGiftCardTypeBinding: FragmentGiftCardTypeBinding,
        siteNamePref: String?
    ) {
        val activity = activity as Activity
        rootViewGiftCardTypeBinding.siteName.text = siteNamePref
        rootViewGiftCardTypeBinding.change.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        rootViewGiftCardTypeBinding.change.setOnSingleClickListener {
            siteChangeClickListener(activity, this)
        }
    }

    override fun onDetach() {
        super.onDetach()
    }
}
