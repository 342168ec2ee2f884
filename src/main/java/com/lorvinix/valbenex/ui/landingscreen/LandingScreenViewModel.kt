/*
 * Turns a JobType into the fixed content of a service landing screen and reports the visit on
 * EventBus. loadJob picks one hard-coded branch per handled type. Each branch publishes a landing
 * event first, then writes title, subtitle, details, footer and a header drawable id into
 * MutableLiveData fields, and appends feature rows and FAQ links to two ObservableArrayList fields
 * that the screen observes. No content comes from a repository or the network: every string and
 * drawable id is written inline. The title field doubles as the loaded flag, so a non-null title
 * makes loadJob return before it publishes or appends anything.
 */
package com.lorvinix.valbenex.ui.landingscreen

import app.analytics3.BaseEvent
import app.analytics3.CustomEvent
import app.analytics3.EventName
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.JobType
import dagger.hilt.android.lifecycle.HiltViewModel
import app.generated.DrawableIds
import events.EventBus
import app.landingpage.LandingPageFlexData
import app.home.items.LandingPageItem
import app.home.items.LandingPageLinkItem
import javax.inject.Inject
import landingpage.LandingPageLink

@HiltViewModel
class LandingScreenViewModel @Inject constructor() : BaseViewModel() {

      /**
       * Null until a handled branch of loadJob runs, and loadJob reads it as the loaded flag. It
       * is public and mutable, so an outside write of a non-null value before loadJob also makes
       * loadJob skip everything, including the landing event.
       */
      val title = MutableLiveData<String>()
      /**
       * Each handled branch writes a non-null string here, and nothing in this class resets it.
       * Observers keep seeing the loaded type's text for the life of the ViewModel.
       */
      val subtitle = MutableLiveData<String>()
      /**
       * Like subtitle, this is written exactly once per successful load. The branch texts range
       * from one sentence (ELECTRIC_MOWING) to four (FIREWOOD).
       */
      val details = MutableLiveData<String>()
      /**
       * A drawable id from DrawableIds. Some headers are shared: VALBENEX, SNOW_BLOWING and
       * SNOW_SHOVELING all use header_snow, and MOWZ and ELECTRIC_MOWING both use header_mowing.
       */
      val iconResId = MutableLiveData<Int>()
      /**
       * Closing call-to-action text. Besides the shared lawn wording, two variants recur: an
       * hours-of-work text used by MELRORIX, FIREWOOD and SPRINKLER, and an "instantly" text used
       * by SNOW_BLOWING and SNOW_SHOVELING.
       */
      val footer = MutableLiveData<String>()
      /**
       * Feature rows in display order. ObservableArrayList tells its registered list-change
       * callbacks about each add, so a bound list receives one insertion per add call, which is
       * four for most types. Nothing in this class removes items, so only the loadJob guard keeps
       * a second load from producing eight rows.
       */
      val features = ObservableArrayList<LandingPageItem>()

      /**
       * FAQ links, appended after the features in every branch. Each handled type adds one link,
       * except FIREWOOD, which adds two. Like features, this list is never cleared here.
       */
      val links = ObservableArrayList<LandingPageLinkItem>()

      /**
       * Fills the landing screen texts, icon, features and links for the given job type
       * and logs its landing event. Null or unhandled types leave everything unchanged.
       */
      fun loadJob(type: JobType?) {
            // Every branch follows the same order: publish the landing event, set the five single
            // values, then append features and links. Once a handled type has set the title, a
            // later call on the same instance (a re-created screen) returns at once, so the lists
            // hold one set. MutableLiveData.value may only be set on the main thread, so this
            // method must run there.
            if (title.value != null) return
            // Null matches no constant and falls into the empty else, as does any JobType without
            // its own branch. Either way nothing is published or set, and title stays null.
            // Example: loadJob(null) then loadJob(JobType.MOWZ) loads MOWZ with 4 features and 1
            // link. In contrast, loadJob(JobType.MOWZ) then loadJob(JobType.LEAVZ) leaves the MOWZ
            // content in place and publishes no LEAVZ event.
            when (type) {

                  // VALBENEX wraps its event name in BaseEvent, whereas every other branch here
                  // uses CustomEvent. Changing the wrapper changes the class of the object handed
                  // to EventBus.publish.
                  JobType.VALBENEX -> {
                        // The event is published before any field is written. If publish throws,
                        // no field has been set and title stays null, so a later call runs the
                        // whole branch again, event included.
                        EventBus.publish(
                              BaseEvent(EventName.EVENT_VALBENEX_LANDING)
                        )
                        // VALBENEX is shown as "Snow Removal". Displayed titles are written per
                        // branch and not derived from the enum constant, so renaming a constant
                        // changes no visible text.
                        title.value = "Snow Removal"
                        // This opening is shared with the SALTING subtitle, but SALTING's copy
                        // uses a typographic apostrophe. A plain-text search for one wording will
                        // not find the other.
                        subtitle.value = "Don't get stuck out in the cold! Let us send one of our local professionals to plow your driveway."
                        // The + joins pieces with no separator, so the first piece ends with a
                        // space; without it two words would run together ("willcome"). Most
                        // multi-piece strings here follow this rule. The SALTING footer instead
                        // puts its space at the start of the second piece.
                        details.value = "Order a Snow Plowing Service from anywhere, anytime. Our professional and insured fleet will " +
                            "come to plow your driveway clear of snow. Whenever there’s a storm, rest assured that we’ve got you covered."
                        // The same footer text is repeated word for word in VALBENEX, MOWZ, LEAVZ,
                        // MULCH and TALTENOR. Changing the wording means editing each copy.
                        footer.value = "Just tell us a few details about your lawn and we’ll give you a free quote. " +
                            "Schedule your service, then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_snow


                        // VALBENEX lists ETAs first, then photo, insurance and shoveling. Its photo
                        // and insured items use the snow icon variants ic_photo_snow and
                        // ic_insured_snow, which SALTING also uses.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Real Time ETAs",
                            body = "Get up-to-date notifications about the status of your job",
                            iconResId = DrawableIds.ic_eta
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Photo of Completed Job",
                            body = "Your pro will upload a photo of a job well done right to the app",
                            iconResId = DrawableIds.ic_photo_snow
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Driver",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured_snow
                            ))
                        )
                        // Shoveling Options appears only in VALBENEX. SNOW_BLOWING and
                        // SNOW_SHOVELING reuse the same ic_shoveling drawable under the title "Add
                        // Walkways".
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Shoveling Options",
                            body = "Add shoveling to the service so you won't have to lift a finger!",
                            iconResId = DrawableIds.ic_shoveling
                            ))
                        )

                        // Each link pairs a display title with a target address in LandingPageLink
                        // and is wrapped in LandingPageLinkItem before it enters the observable
                        // list. The address is passed through as written, with no building or
                        // checking here.
                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                title = "Snow Plowing Details & FAQ",
                                link = "https://order.yardcare.example/snow-removal/price/service-details"
                                )
                            )
                        )
                  }

                  // MOWZ and ELECTRIC_MOWING share the header drawable and their first three
                  // features (photo, add-ons, insured), with identical text and icons. Only the
                  // fourth item and the screen texts differ, so a change to those three rows must
                  // be made in both branches.
                  JobType.MOWZ -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_MOWZ_LANDING)
                        )
                        title.value = "Lawn Mowing"
                        // The "Don't waste your weekend!" opening is shared with the MULCH and
                        // TALTENOR subtitles. The rest of each subtitle is written separately per
                        // branch.
                        subtitle.value = "Don't waste your weekend! Let us send one of our local professionals to mow your lawn."
                        details.value = "Order a Lawn Mowing Service from anywhere, anytime. Our professional and insured fleet will " +
                            "cut and trim your lawn, clear off any hard surfaces and send you a photo of a job well done."
                        footer.value = "Just tell us a few details about your lawn and we’ll give you a free quote. " +
                            "Schedule your service, then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_mowing

                        // This order differs from VALBENEX: photo first and ETAs last. Because
                        // insertion order is kept, moving an add call moves the item.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Photo of Completed Job",
                            body = "Your pro will upload a photo of a job well done right to the app",
                            iconResId = DrawableIds.ic_photo
                            ))
                        )
                        // This icon and body match ELECTRIC_MOWING's add-ons row exactly. LEAVZ
                        // uses the same title with its own body and the ic_add_ons_yard drawable.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Optional Add-Ons",
                            body = "Add flower bed maintenance, edging, trimming, and more!",
                            iconResId = DrawableIds.ic_add_ons
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Driver",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Real Time ETAs",
                            body = "Get up-to-date notifications about the status of your job",
                            iconResId = DrawableIds.ic_eta
                            ))
                        )

                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Lawn Mowing Details & FAQ",
                                    link = "https://order.yardcare.example/lawn-care/service-details"
                                )
                            )
                        )
                  }

                  // LEAVZ keeps the MOWZ feature order (photo, add-ons, insured, ETAs) and only
                  // swaps the add-ons text and icon. Its header, header_yard_cleanup, is used by
                  // no other branch.
                  JobType.LEAVZ -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_LEAVZ_LANDING)
                        )
                        title.value = "Yard Clean Up"
                        subtitle.value = "Get your yard cleaned from all the winter debris or keep those falling leaves under control."
                        details.value = "Order a Yard Clean Up Service from anywhere, anytime. Let us remove leaves, twigs, " +
                            "and obvious debris that are covering your lawn. This service includes the option of raking, " +
                            "bagging, and removing the leaves and small debris from your yard."
                        footer.value = "Just tell us a few details about your lawn and we’ll give you a free quote. " +
                            "Schedule your service, then sit back and relax! We’ll take care of the rest."

                        iconResId.value = DrawableIds.header_yard_cleanup

                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Photo of Completed Job",
                            body = "Your pro will upload a photo of a job well done right to the app",
                            iconResId = DrawableIds.ic_photo
                            ))
                        )
                        // The body is split into two pieces with a trailing space on the first. It
                        // is the only add-ons body written here that describes finishing the job,
                        // not extra services.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Optional Add-Ons",
                            body = "Have your pro finish the job by cleaning your garden beds and bringing " +
                                "all the leaves with them.",
                            iconResId = DrawableIds.ic_add_ons_yard
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Driver",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Real Time ETAs",
                            body = "Get up-to-date notifications about the status of your job",
                            iconResId = DrawableIds.ic_eta
                            ))
                        )

                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Yard Clean Up Details & FAQ",
                                    link = "https://order.yardcare.example/leavz/service-details"
                                )
                            )
                        )
                  }

                  // MULCH is the only branch that opens with a delivery item. After it come the
                  // photo, insured and ETA rows that most lawn branches share, in that order.
                  JobType.MULCH -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_MULCH_LANDING)
                        )
                        title.value = "Mulch"
                        subtitle.value = "Don't waste your weekend! Let us send one of our local professionals to beautify your landscaping."
                        details.value = "Order Mulch Delivery from anywhere, anytime. Our professional and insured fleet will " +
                            "spruce up your garden beds, flower beds, lawn edges, or just to change up the appearance " +
                            "of a section of your yard."
                        footer.value = "Just tell us a few details about your lawn and we’ll give you a free quote. " +
                            "Schedule your service, then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_mulch

                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Delivery & Install",
                            body = "Your pro will deliver and install the mulch where requested",
                            iconResId = DrawableIds.ic_delivery
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Photo of Completed Job",
                            body = "Your pro will upload a photo of a job well done right to the app",
                            iconResId = DrawableIds.ic_photo
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Driver",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Real Time ETAs",
                            body = "Get up-to-date notifications about the status of your job",
                            iconResId = DrawableIds.ic_eta
                            ))
                        )

                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Mulch Delivery Details & FAQ",
                                    link = "https://order.yardcare.example/mulch/service-details"
                                )
                            )
                        )
                  }

                  // ELECTRIC_MOWING publishes EVENT_ELMOW_LANDING. It is also the only branch here
                  // that adds no ic_eta item and ends instead with the electric-equipment row.
                  JobType.ELECTRIC_MOWING -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_ELMOW_LANDING)
                        )
                        title.value = "Electric Lawn Mowing"
                        subtitle.value = "Maintain your lawn, and the environment, with a no contract lawn mow, 100% battery powered lawn care equipment."
                        details.value = "Book a professional, insured crew to cut and trim your lawn, and clear clippings off hard surfaces, with all electric equipment."
                        // The \n embeds a hard line break after "need," so the footer text spans
                        // at least two lines. It is the only footer here with one, and the first
                        // piece ends with it, not with a plain space.
                        footer.value = "Just tell us a few details about your garden, let us know how many hours of work you need, \n" +
                            "and we’ll give you a free quote. Schedule your service, then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_mowing

                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Photo of Completed Job",
                            body = "Your pro will upload a photo of a job well done right to the app",
                            iconResId = DrawableIds.ic_photo
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Optional Add-Ons",
                            body = "Add flower bed maintenance, edging, trimming, and more!",
                            iconResId = DrawableIds.ic_add_ons
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Driver",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured
                            ))
                        )
                        // This row takes the slot that ETAs hold in MOWZ, so the list still ends
                        // with four items.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "All Electric Equipment",
                            body = "Service providers will use battery powered equipment",
                            iconResId = DrawableIds.ic_electric
                            ))
                        )


                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Lawn Mowing Service Details & FAQ",
                                    link = "https://order.yardcare.example/elmow/service-details"
                                )
                            )
                        )
                  }

                  // Publishes EVENT_TALTENOR_LANDING. The subtitle and details end with the same
                  // sentence, and the first feature repeats the title "Taltenor".
                  JobType.TALTENOR -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_TALTENOR_LANDING)
                        )
                        title.value = "Taltenor"
                        subtitle.value = "Don't waste your weekend! Your pro will aerate your lawn area."
                        details.value = "Order an Taltenor Service from anywhere, anytime. Your pro will aerate your lawn area."
                        footer.value = "Just tell us a few details about your lawn and we’ll give you a free quote. " +
                            "Schedule your service, then sit back and relax! We’ll take care of the rest."
                        // header_taltenor, like ic_taltenor in the first feature row, is used by
                        // no other branch in this method.
                        iconResId.value = DrawableIds.header_taltenor

                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Taltenor",
                            body = "Your pro will aerate your lawn area.",
                            iconResId = DrawableIds.ic_taltenor
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Photo of Completed Job",
                            body = "Your pro will upload a photo of a job well done right to the app",
                            iconResId = DrawableIds.ic_photo
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Driver",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Real Time ETAs",
                            body = "Get up-to-date notifications about the status of your job",
                            iconResId = DrawableIds.ic_eta
                            ))
                        )
                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Taltenor Details & FAQ",
                                    link = "https://order.yardcare.example/taltenor/service-details"
                                )
                            )
                        )
                  }

                  // Publishes EVENT_MELRORIX_LANDING. This branch opens its features with
                  // "Personalized Service", and so do GUTTER, FIREWOOD, SPRINKLER and
                  // AERIAL_PHOTOGRAPHY.
                  JobType.MELRORIX -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_MELRORIX_LANDING)
                        )
                        title.value = "Gardening Service"
                        subtitle.value = "Trying to keep with gardening but unable to find the time? Hire a local gardener to help out!"
                        details.value = "Order a Gardening Service from anywhere, anytime. Request one of our professional and " +
                            "insured partners to remove weeds, install plants, or prune away dead or dying flowers, " +
                            "and they will send you a photo of a job well done."
                        // This footer is shared word for word with FIREWOOD and SPRINKLER, so a
                        // wording change must be copied to all three branches.
                        footer.value = "Just tell us a few details about your lawn, let us know how many hours of work " +
                            "you need, and we’ll give you a free quote. Schedule your service, " +
                            "then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_gardening

                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Personalized Service",
                                body = "Upload photos and add notes to tell us exactly what you need",
                                iconResId = DrawableIds.ic_personalized
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Photo of Completed Job",
                            body = "Your pro will upload a photo of a job well done right to the app",
                            iconResId = DrawableIds.ic_photo
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Driver",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Real Time ETAs",
                            body = "Get up-to-date notifications about the status of your job",
                            iconResId = DrawableIds.ic_eta
                            ))
                        )

                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Gardening Service Details & FAQ",
                                    link = "https://order.yardcare.example/melrorix/service-details"
                                )
                            )
                        )
                  }

                  // GUTTER's four features are the same as MELRORIX's item for item, including the
                  // "Insured Driver" title. Only the screen texts, header and link differ.
                  JobType.GUTTER -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_GUTTER_LANDING)
                        )
                        title.value = "Gutter Cleaning"
                        subtitle.value = "Prevent water damage to your home by keeping your gutters clear a few times a year!"
                        details.value = "Order a Gutter Cleaning Service from anywhere, anytime. Request " +
                            "one of our professional and insured partners to clear out the leaves and debris from " +
                            "your gutters and downspouts. \n"
                        // Unlike the lawn footers, this one asks about the house and has no
                        // hours-of-work clause.
                        footer.value = "Just tell us a few details about your house, and we’ll give you a free quote. " +
                            "Schedule your service, then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_gutter

                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Personalized Service",
                                body = "Upload photos and add notes to tell us exactly what you need",
                                iconResId = DrawableIds.ic_personalized
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Photo of Completed Job",
                            body = "Your pro will upload a photo of a job well done right to the app",
                            iconResId = DrawableIds.ic_photo
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Driver",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Real Time ETAs",
                            body = "Get up-to-date notifications about the status of your job",
                            iconResId = DrawableIds.ic_eta
                            ))
                        )

                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Gutter Clean Up Details & FAQ",
                                    link = "https://order.yardcare.example/gutter/service-details"
                                )
                            )
                        )
                  }

                  JobType.FIREWOOD -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_FIREWOOD_LANDING)
                        )
                        title.value = "Firewood Delivery"
                        subtitle.value = "A service that is sure to warm you up! Order firewood to be delivered straight to your door."
                        details.value = "All our firewood is bought locally and delivered by an insured " +
                            "professional. Upon placing the order, simply include clear delivery instructions as to " +
                            "where the wood should be piled and let us handle the rest. Not sure how much to " +
                            "order? Use our in-app sizing chart to estimate how much to order to fit your needs."
                        footer.value = "Just tell us a few details about your lawn, let us know how many hours of work " +
                            "you need, and we’ll give you a free quote. Schedule your service, " +
                            "then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_firewood

                        // ic_personalized_firewood replaces the ic_personalized drawable that the
                        // other personalized branches use. The title and body stay the same.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Personalized Service",
                                body = "Upload photos and add notes to tell us exactly what you need",
                                iconResId = DrawableIds.ic_personalized_firewood
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Photo of Completed Job",
                            body = "Your pro will upload a photo of a job well done right to the app",
                            iconResId = DrawableIds.ic_photo
                            ))
                        )
                        // "Insured Partner" is used by FIREWOOD, SPRINKLER and AERIAL_PHOTOGRAPHY.
                        // Every other branch with an insurance row titles it "Insured Driver", and
                        // all of them use the same body text.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Partner",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Real Time ETAs",
                            body = "Get up-to-date notifications about the status of your job",
                            iconResId = DrawableIds.ic_eta
                            ))
                        )

                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Firewood Delivery Details & FAQ",
                                    link = "https://order.yardcare.example/firewood/service-details"
                                )
                            )
                        )
                        // FIREWOOD is the only branch that appends a second link, so links.size is
                        // 2 after a FIREWOOD load and 1 after any other handled type. The service
                        // FAQ stays first because it is added first.
                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "How much wood should I order?",
                                    link = "https://order.yardcare.example/firewood/dimension-details"
                                )
                            )
                        )
                  }

                  // Publishes EVENT_SPRINKLER_LANDING. Its features match MELRORIX except for the
                  // insurance title.
                  JobType.SPRINKLER -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_SPRINKLER_LANDING)
                        )
                        // Here the ordering pitch sits in the subtitle, and details explains why
                        // the service is needed, the reverse of the lawn branches.
                        title.value = "Sprinkler Blowout"
                        subtitle.value = "Order a sprinkler winterization service anytime, from anywhere. "
                        details.value = "Prepare your sprinklers for the winter season. Sprinkler system " +
                            "winterization blows out existing water, which can freeze and expand, " +
                            "causing lines or sprinkler heads to burst and damage the entire sprinkler system."
                        footer.value = "Just tell us a few details about your lawn, let us know how many hours of work " +
                            "you need, and we’ll give you a free quote. Schedule your service, " +
                            "then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_sprinkler

                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Personalized Service",
                                body = "Upload photos and add notes to tell us exactly what you need",
                                iconResId = DrawableIds.ic_personalized
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Photo of Completed Job",
                            body = "Your pro will upload a photo of a job well done right to the app",
                            iconResId = DrawableIds.ic_photo
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Partner",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Real Time ETAs",
                            body = "Get up-to-date notifications about the status of your job",
                            iconResId = DrawableIds.ic_eta
                            ))
                        )

                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Sprinklers Details & FAQ",
                                    link = "https://order.yardcare.example/sprinklerblowout/service-details"
                                )
                            )
                        )
                  }


                  // AERIAL_PHOTOGRAPHY publishes EVENT_AERIAL_LANDING and has no completed-job
                  // photo row. "Quick Turnaround" takes that second slot.
                  JobType.AERIAL_PHOTOGRAPHY -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_AERIAL_LANDING)
                        )
                        title.value = "Aerial Photography"
                        subtitle.value = "Capture the beauty of your home in high quality photo or video using our photography service."
                        details.value = "Order an Aerial Photography Service from anywhere, anytime. Our " +
                            "partners will use professional-grade drones to take high quality photos and/or " +
                            "videos of your property so you can show off your home looking its very best."
                        footer.value = "Just tell us a few details about your photo and video needs and we’ll give " +
                            "you a free quote. Schedule your service, then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_aerial_photography

                        // This row has the same title and icon as the other personalized rows, but
                        // its own body about what to photograph.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Personalized Service",
                                body = "Custom notes tell us exactly what you need photographed",
                                iconResId = DrawableIds.ic_personalized
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Quick Turnaround",
                            body = "Your pro will upload your high quailty photos within 72 hours",
                            iconResId = DrawableIds.ic_quick_turnaround
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Partner",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured
                            ))
                        )
                        // This row is titled "Real Time Alerts" but is drawn with ic_eta and has
                        // the same body as the ETA rows. SALTING uses the same combination.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Real Time Alerts",
                            body = "Get up-to-date notifications about the status of your job",
                            iconResId = DrawableIds.ic_eta
                            ))
                        )

                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Drone Imaging Service Details & FAQ",
                                    link = "https://order.yardcare.example/photography/service-details"
                                )
                            )
                        )

                  }


                  // SALTING adds three features, one fewer than every other branch. After a
                  // SALTING load features.size is 3; after any other handled type it is 4.
                  JobType.SALTING -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_SALTING_LANDING)
                        )
                        title.value = "Salting Driveway"
                        subtitle.value = "Don’t get stuck out in the cold! Let us send one of our local professionals to spread salt."
                        details.value = "Order Salting Service before or after ice forms on your driveway or " +
                            "walkways. A professional will spread salt on the areas you choose to help slow ice " +
                            "from forming, or help ice melt quicker."
                        // The space between the sentences starts the second piece instead of
                        // ending the first. Either placement works as long as exactly one of the
                        // two pieces carries it.
                        footer.value = "Just tell us a few details about your driveway and we’ll give you a free quote." +
                            " Schedule your service, then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_salting

                        // Here the alerts item comes first, followed by the snow-variant photo and
                        // insured items that VALBENEX also uses.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Real Time Alerts",
                                body = "Get up-to-date notifications about the status of your job",
                                iconResId = DrawableIds.ic_eta
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Photo of Completed Job",
                            body = "Your pro will upload a photo of a job well done right to the app",
                            iconResId = DrawableIds.ic_photo_snow
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                            title = "Insured Driver",
                            body = "Our local pros are covered under a general liability policy",
                            iconResId = DrawableIds.ic_insured_snow
                            ))
                        )

                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Salting Service Details & FAQ",
                                    link = "https://order.yardcare.example/salting/service-details"
                                )
                            )
                        )

                  }

                  // Publishes EVENT_TORVODOR_LANDING. The subtitle carries the service limits
                  // (availability, larger driveways, no public sidewalks), and the shorter pitch
                  // is in details. SNOW_SHOVELING follows the same pattern.
                  JobType.SNOW_BLOWING -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_TORVODOR_LANDING)
                        )
                        title.value = "Snow Blowing"
                        subtitle.value = "Order a snow blower service after a snowfall to have someone in the " +
                            "area clear the majority of snow from your driveway. Service is subject to " +
                            "availability and may not be available for larger driveways. We cannot " +
                            "service public sidewalks."
                        details.value = "Have our network of nearby snow blowers come help clear your driveway! " +
                            "Great for small to mid-sized driveways in condensed areas."
                        // This "instantly" footer is shared word for word with SNOW_SHOVELING, so
                        // both copies must change together.
                        footer.value = "Just tell us a few details about your driveway and we’ll give you a free quote, instantly. " +
                            "Schedule your service, then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_snow

                        // The body wording here differs from the photo rows of the non-snow
                        // branches, but the row keeps the snow-variant photo icon.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Photo of Completed Job",
                                body = "A photo of the completed job will be uploaded to your app",
                                iconResId = DrawableIds.ic_photo_snow
                            ))
                        )
                        // ic_snow_blower appears only here. SNOW_SHOVELING fills the same slot
                        // with ic_shoveler.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Local Snow Blower",
                                body = "A local snow blower with equipment to handle your service request",
                                iconResId = DrawableIds.ic_snow_blower
                            ))
                        )
                        // This row is titled plainly "ETA", and its body refers to the moment a
                        // snow blower is assigned. Neither this branch nor SNOW_SHOVELING adds an
                        // insurance row.
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "ETA",
                                body = "Once a snow blower is assigned, they will send an ETA notification through the app",
                                iconResId = DrawableIds.ic_eta
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Add Walkways",
                                body = "Optionally add shoveling of the walkways to your door so you don’t have to lift a finger!",
                                iconResId = DrawableIds.ic_shoveling
                            ))
                        )

                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Snow Blowing Service Details & FAQ",
                                    link = "https://order-test.yardcare.example/torvodor/service-details"
                                )
                            )
                        )
                  }

                  // Publishes EVENT_MELNOTIX_LANDING. Its features mirror SNOW_BLOWING item
                  // for item: photo, local worker, ETA, then walkways, with shoveler wording.
                  JobType.SNOW_SHOVELING -> {
                        EventBus.publish(
                              CustomEvent(EventName.EVENT_MELNOTIX_LANDING)
                        )
                        // The displayed title is written per branch and matches neither the enum
                        // constant nor the published event name.
                        title.value = "Neighborhood Shovelers"
                        subtitle.value = "Order a shoveling service after a snowfall to have a local shoveler " +
                            "clear the majority of snow from your driveway. Service is subject to " +
                            "availability and may not be available for larger driveways. We cannot " +
                            "service public sidewalks."
                        details.value = "Need help with your small driveway after the snow falls? " +
                            "Request a shoveler from your neighborhood! An easy way for neighbors " +
                            "to help neighbors!"
                        footer.value = "Just tell us a few details about your driveway and we’ll give you a free quote, instantly. " +
                            "Schedule your service, then sit back and relax! We’ll take care of the rest."
                        iconResId.value = DrawableIds.header_snow

                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Photo of Completed Job",
                                body = "A photo of the completed job will be uploaded to your app",
                                iconResId = DrawableIds.ic_photo_snow
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Local Shoveler",
                                body = "A local shoveler with a shovel, ready to work",
                                iconResId = DrawableIds.ic_shoveler
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "ETA",
                                body = "Once a shoveler is assigned, they will send an ETA notification through the app",
                                iconResId = DrawableIds.ic_eta
                            ))
                        )
                        features.add(
                            LandingPageItem(LandingPageFlexData(
                                title = "Add Walkways",
                                body = "Optionally add shoveling of the walkways to your door so you don’t have to lift a finger!",
                                iconResId = DrawableIds.ic_shoveling
                            ))
                        )

                        // As in every branch, the link is appended last, so when it arrives both
                        // lists hold their full set for this load and loadJob returns.
                        links.add(
                            LandingPageLinkItem(
                                LandingPageLink(
                                    title = "Snow Shoveling Service Details & FAQ",
                                    link = "https://order-test.yardcare.example/shoveling/service-details"
                                )
                            )
                        )
                  }

                  else -> {}
            }
      }

}
