/*
 * Shows the custom job types the server offers as a two-column multi-select grid. On submit, a
 * single recognised service is handed off to its own activity; anything else is saved as a custom
 * quote. getOptions turns each job type into an AddOnPlanItem, and getSelectedIds re-checks rows
 * found in the activity-scoped JobFlowViewModel's state.photos. onOptionsChanged keeps
 * selectedItems current, and observeResult reads it together with the same shared state. A quote
 * is created and its id stored in state.quotationId when none exists yet; otherwise the existing
 * quote is updated.
 */
package app.quote.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics3.CustomEvent
import app.analytics3.EventName
import com.valbenex.app.R
import com.valbenex.app.error.PMException
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.app.exteriorService.driveWaySealing.view.DriveWaySealingActivity
import com.valbenex.app.exteriorService.daltemex.view.DalteMexActivity
import com.valbenex.app.landscaping.taltenor.view.TaltenorActivity
import com.valbenex.app.landscaping.common.customquote.view.HaulAwayActivity
import com.valbenex.app.landscaping.fertilizing.view.FertilizingActivity
import com.valbenex.app.landscaping.leavz.view.LeavzActivity
import com.valbenex.app.landscaping.mowz.view.MowzActivity
import com.valbenex.app.landscaping.veltatra.view.VeltatraActivity
import com.valbenex.app.landscaping.trimming.view.TrimmingActivity
import app.config.ServiceType
import events.EventBus
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import funnel.FunnelOptionDataSource
import io.reactivex.Observable
import io.reactivex.Single
import app.api.job.JobRepository
import jobflow.JobFlowViewModel
import eu.davidea.flexibleadapter.items.IFlexible
import app.plans.AddOnPlanData
import app.plans.AddOnPlanItem
import callbacks.BooleanSource
import javax.inject.Inject

/**
 * The Single<Boolean> from observeResult resolves false once the flow has moved to another
 * activity, true once a quote was created or updated, and errors when nothing is selected.
 */
class CustomQuoteServicesFragment : HiltFragmentBasic(), BooleanSource {
    @Inject
    lateinit var remoteConfig: RemoteConfigSource

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    /**
     * Scoped to the host activity, so quotationId, address, photos and selectedPlans persist
     * across fragment recreation and are shared with anything else using the same activity's view
     * model.
     */
    val viewModel: JobFlowViewModel by activityViewModels()

    /**
     * Starts empty, so submitting before anything is restored or checked fails with the
     * PMException in observeResult.
     */
    var selectedItems: List<AddOnPlanItem> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The model and the onOptionsChanged callback are both assigned before delegating to
        // super.onCreateView.
        val model = FunnelOptionsUIModel(
            title = StyledText(
                text = "Request any of the following"
            ),
            subTitle = StyledText(text = "Select all that apply"),
            dataSource = object : FunnelOptionDataSource {
                // Every option gets the same mowing drawable whatever its service; the row key is
                // the server id and the API value travels as extraInfo.
                override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
                    return jobRemoteRepo.getServingCustomJobTypes()
                        .map { items ->
                            items.map {
                                AddOnPlanItem(
                                    AddOnPlanData(null, it.id, it.serviceName, R.drawable.mowing_selection).apply {
                                        // extraInfo is what later fills the analytics "services"
                                        // string and the quote's job_types list.
                                        extraInfo = it.apiValue
                                    }
                                )
                            }
                        }
                }

                // Returns list positions, not ids. For example, rows with ids [3, 7, 9] and photos
                // with ids [9, 3] give [2, 0].
                override fun getSelectedIds(list: List<IFlexible<*>>?): List<Int> {
                    val same = mutableListOf<Int>()

                    // Photos whose id matches no row (index -1), or a null list, add nothing;
                    // duplicate ids in photos add the same index twice.
                    viewModel.state.photos.forEach { photo ->
                        val index = list?.indexOfFirst { (it as? AddOnPlanItem)?.planData?.id == photo.id }
                        if (index != null && index != -1) {
                            same.add(index)
                        }
                    }

                    // Besides reporting checked positions, this seeds selectedItems, so a restored
                    // selection can be submitted without the user touching the grid.
                    selectedItems = list?.filter {
                        viewModel.state.photos.contains((it as AddOnPlanItem).planData)
                    } as List<AddOnPlanItem>
                    return same
                }
            },
            selectionMode = 2,
            spanCount = 2,
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        )

        // A single AddOnPlanItem cast is applied to the whole list, because every option built by
        // getOptions is an AddOnPlanItem.
        funnelOptionsUIModel = model

        onOptionsChanged = { selectedList, _ ->
            selectedItems = selectedList as List<AddOnPlanItem>
        }

        // The view itself comes from the base class, which is given the model above.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The event is published as soon as the fragment attaches; quotation_id is added only when
        // a quote already exists, so the bundle is empty on a first visit.
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_CUSTOM_QUOTE_SELECT_SERVICE,
                Bundle().apply {
                    viewModel.state.quotationId?.let { quotationId ->
                        putString("quotation_id", quotationId)
                    }
                },
            ),
        )
    }

    /**
     * Side effects such as starting activities, analytics and writes to view-model state happen
     * when this method is called, not when the returned Single is subscribed. Only the network
     * request and the steps mapped onto it are deferred.
     */
    override fun observeResult(): Single<Boolean> {
        // An empty selection returns an error Single; no event is published and no state changes.
        return if (selectedItems.isEmpty())
            Single.error(PMException(-1, "Please select at-least one item to proceed"))
        else if (selectedItems.size == 1) {
            // With one item the event carries only the services string, never a quotation_id.
            EventBus.publish(
                CustomEvent(
                    EventName.EVENT_CUSTOM_SELECTED_SERVICES,
                    Bundle().apply {
                        // A null extraInfo becomes an empty string, so a single unnamed service
                        // yields "".
                        putString("services", selectedItems.joinToString(",") { it.planData.extraInfo ?: "" })
                    }
                )
            )
            // A single known service opens its own flow; any other service goes through a custom quote
            when (selectedItems.first().planData.id) {
                // Each known service opens its own activity with the shared address, using the
                // same open and slide-out transition. Nothing is sent to the quote API.
                ServiceType.Mowz.id -> {
                    activity?.let {
                        MowzActivity.startWithAddress(it, viewModel.state.address)
                        it.overridePendingTransition(R.anim.activity_open_anim, R.anim.slide_out_down)
                    }

                    // If the fragment is detached, no activity starts, but the result is still
                    // false.
                    Single.just(false)
                }

                ServiceType.Leavz.id -> {
                    activity?.let {
                        LeavzActivity.startWithAddress(it, viewModel.state.address)
                        it.overridePendingTransition(R.anim.activity_open_anim, R.anim.slide_out_down)
                    }

                    Single.just(false)
                }

                ServiceType.Mulch.id -> {
                    activity?.let {
                        VeltatraActivity.startWithAddress(it, viewModel.state.address)
                        it.overridePendingTransition(R.anim.activity_open_anim, R.anim.slide_out_down)
                    }

                    Single.just(false)
                }

                ServiceType.Taltenor.id -> {
                    activity?.let {
                        TaltenorActivity.launchWithAddress(it, viewModel.state.address)
                        it.overridePendingTransition(R.anim.activity_open_anim, R.anim.slide_out_down)
                    }

                    Single.just(false)
                }

                ServiceType.DrivewaySealing.id -> {
                    activity?.let {
                        DriveWaySealingActivity.startWithAddress(it, viewModel.state.address)
                        it.overridePendingTransition(R.anim.activity_open_anim, R.anim.slide_out_down)
                    }

                    Single.just(false)
                }

                ServiceType.Fertilizing.id -> {
                    activity?.let {
                        FertilizingActivity.startWithAddress(it, viewModel.state.address)
                        it.overridePendingTransition(R.anim.activity_open_anim, R.anim.slide_out_down)
                    }

                    Single.just(false)
                }

                ServiceType.Trimming.id -> {
                    activity?.let {
                        TrimmingActivity.launchWithAddress(it, viewModel.state.address)
                        it.overridePendingTransition(R.anim.activity_open_anim, R.anim.slide_out_down)
                    }

                    Single.just(false)
                }

                // Unlike the other branches, the transition here is applied through a second
                // activity lookup rather than inside the let.
                ServiceType.HaulAway.id -> {
                    activity?.let {
                        HaulAwayActivity.launchWithAddress(it, viewModel.state.address)
                    }

                    activity?.overridePendingTransition(
                        R.anim.activity_open_anim,
                        R.anim.slide_out_down
                    )

                    Single.just(false)
                }

                ServiceType.DalteMex.id -> {
                    activity?.let {
                        DalteMexActivity.startWithAddress(it, viewModel.state.address)
                        it.overridePendingTransition(R.anim.activity_open_anim, R.anim.slide_out_down)
                    }

                    Single.just(false)
                }

                else -> {
                    // selectedPlans is recorded before any network call, so it is set even if the
                    // request later fails.
                    viewModel.state.selectedPlans = selectedItems.map { it.planData }
                    // A null quotationId means no quote exists yet in this flow, so one is
                    // created; otherwise the stored one is updated.
                    val uploadPhotosObs = if (viewModel.state.quotationId == null) {
                        // job_types is built from extraInfo of each entry in state.photos, with
                        // null becoming an empty string. The address id may be null when no
                        // address is set.
                        val createQuotationObs = jobRemoteRepo.createQuote(
                            hashMap = hashMapOf(
                                "address_id" to viewModel.state.address?.id,
                                "job_type" to "customquote",
                                "job_types" to viewModel.state.photos.map { it.extraInfo.orEmpty() }
                            )
                        )

                        // Single.fromObservable needs the source to emit exactly one item; an
                        // empty or multi-item source becomes an error.
                        Single.fromObservable(
                            createQuotationObs
                                .map {
                                    // Storing the new id here makes the next submission take the
                                    // update branch instead of creating a second quote.
                                    viewModel.state.quotationId = it.id

                                    true
                                }
                        )
                    } else {
                        // An empty string is sent if quotationId became null after the check.
                        Single.fromObservable(
                            jobRemoteRepo.updateQuote(
                                viewModel.state.quotationId.orEmpty(),
                                hashMap = hashMapOf(
                                    "job_types" to viewModel.state.photos.map { it.extraInfo.orEmpty() }
                                )
                            ).map { true }
                        )
                    }

                    uploadPhotosObs
                }
            }
        } else {
            // Multiple selections always go through the quote path, even when every item is a
            // known service.
            viewModel.state.selectedPlans = selectedItems.map { it.planData }
            val uploadPhotosObs = if (viewModel.state.quotationId == null) {
                val createQuotationObs = jobRemoteRepo.createQuote(
                    hashMap = hashMapOf(
                        "address_id" to viewModel.state.address?.id,
                        "job_type" to "customquote",
                        "job_types" to viewModel.state.photos.map { it.extraInfo.orEmpty() }
                    )
                )

                // In this branch, the analytics event fires only after the create request
                // succeeds, once the new id is known.
                Single.fromObservable(
                    createQuotationObs
                        .map {
                            viewModel.state.quotationId = it.id

                            // The bundle is filled only if the returned id is non-null, so
                            // quotation_id and services are added together or not at all.
                            EventBus.publish(
                                CustomEvent(
                                    EventName.EVENT_CUSTOM_SELECTED_SERVICES,
                                    Bundle().apply {
                                        viewModel.state.quotationId?.let { quotationId ->
                                            putString("quotation_id", quotationId)
                                            putString("services", selectedItems.joinToString(",") { it.planData.extraInfo ?: "" })
                                        }
                                    },
                                ),
                            )

                            true
                        }
                )
            } else {
                // Here the event is published immediately, before the update request runs or even
                // if it later fails.
                EventBus.publish(
                    CustomEvent(
                        EventName.EVENT_CUSTOM_SELECTED_SERVICES,
                        Bundle().apply {
                            viewModel.state.quotationId?.let { quotationId ->
                                putString("quotation_id", quotationId)
                                putString("services", selectedItems.joinToString(",") { it.planData.extraInfo ?: "" })
                            }
                        },
                    ),
                )

                // The updated quote's response is discarded; success maps to true.
                Single.fromObservable(
                    jobRemoteRepo.updateQuote(
                        viewModel.state.quotationId.orEmpty(),
                        hashMap = hashMapOf(
                            "job_types" to viewModel.state.photos.map { it.extraInfo.orEmpty() }
                        )
                    ).map { true }
                )
            }

            // Either branch yields true on success and passes through any error from the
            // repository.
            uploadPhotosObs
        }
    }
}
