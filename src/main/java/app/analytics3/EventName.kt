/*
 * Defines a fixed table of analytics event identifiers: each enum constant carries one string,
 * exposed as eventName, and the file holds no methods and no mutable state. Comments split the
 * constants into login, one ordering flow per service, job and profile screens, payments, invites,
 * tabs and assorted prompts. Most values begin with a lowercase prefix naming their flow, so
 * values sharing a prefix can be matched as a group. A caller that needs the string reads
 * eventName, while name and toString, which Kotlin gives every enum constant, yield the identifier
 * such as EVENT_LOGOUT instead.
 */
package app.analytics3

/**
 * Kotlin derives values(), valueOf() and ordinal from the declarations, so valueOf matches
 * identifiers like EVENT_LOGOUT, not strings like "logout". Inserting a constant anywhere but the
 * end shifts the ordinal of every constant after it. The enum defines no lookup from an eventName
 * back to its constant, so such a mapping would have to be built from values().
 */
public enum class EventName(val eventName: String) {

    /**
     * This value mixes capitalised words with underscores, unlike the lowercase snake_case most
     * values use, so a case-sensitive comparison with "user_adds_property" does not match it.
     */
    EVENT_USER_ADD_PROPERTY("User_Adds_property"),
    ECOMMERCE_PURCHASE("purchase"),
    EVENT_BRANCH_APP_INSTALL("branch_app_install"),
    EVENT_BRANCH_APP_REOPEN("branch_app_reopen"),
    EVENT_LOGOUT("logout"),

    //Login Flow
    EVENT_LOGIN_START("login_start"),
    /**
     * Login values do not follow the identifiers word for word: ENTER_MOBILE sends "login_mobile",
     * VERIFY_OTP sends "login_code" and VERIFIED_OTP sends "verify_phone". Search by the string,
     * not the identifier, when tracing a recorded event back to its constant.
     */
    EVENT_LOGIN_ENTER_MOBILE("login_mobile"),
    EVENT_LOGIN_PHONE_NUMBER_ENTERED("phone_entered_completed"),
    EVENT_LOGIN_VERIFY_OTP("login_code"),
    EVENT_LOGIN_VERIFIED_OTP("verify_phone"),
    /**
     * The identifier is spelled EXISITING, and valueOf and every reference must use that spelling,
     * while the value reads "existing_user_login".
     */
    EVENT_LOGIN_EXISITING_USER_LOGIN("existing_user_login"),
    EVENT_RESEND_OTP("resend_code"),

    EVENT_LOGIN_NAME("login_name"),
    EVENT_LOGIN_NAME_IMPORT_FROM_FACEBOOK("import_from_facebook"),
    /**
     * The identifier is spelled ENTERERED, while the value is "name_entered".
     */
    EVENT_LOGIN_NAME_ENTERERED("name_entered"),

    EVENT_LOGIN_EMAIL("login_email"),
    EVENT_LOGIN_EMAIL_ENTERED("email_entered"),
    EVENT_LOGIN_EMAIL_SKIPPED("email_skipped"),

    EVENT_LOGIN_PASSWORD("login_password_email"),
    EVENT_FORGOT_PASSWORD_POP("forgot_password_popup"),
    EVENT_LOGIN_FORGOT_PASSWORD("login_forgot_password"),
    /**
     * This value says "forget_password" where the two constants above it say "forgot_password", so
     * a substring match on "forgot_password" does not find it.
     */
    EVENT_FORGOT_PASSWORD_ACTION_SET_PASSWORD("login_forget_password_action_set"),

    /**
     * Like several login values above, such as "resend_code" and "email_skipped", this one lacks
     * the "login_" prefix, so grouping by that prefix leaves it out.
     */
    EVENT_USER_REGISTER("user_registers"),

    /**
     * This value shares the "valbenex_" prefix with the Valbenex ordering flow further down, so grouping
     * by that prefix also picks it up.
     */
    EVENT_VALBENEX_FIRST_OPEN("valbenex_first_open"),

    //MowZ / Elmow Ordering Flow
    EVENT_MOWZ_ADDRESS("mowz_address"),
    /**
     * MOWZ and ELMOW values mostly come in pairs that differ only in the "mowz_" or "elmow_"
     * prefix. The elmow side adds values ending in "_question" that have no mowz partner.
     */
    EVENT_ELMOW_ADDRESS("elmow_address"),
    EVENT_MOWZ_LAWN_SIZE("mowz_lawnsize"),
    EVENT_ELMOW_LAWN_SIZE("elmow_lawnsize"),
    EVENT_MOWZ_GRASS_LENGTH("mowz_grasslength"),
    EVENT_ELMOW_GRASS_LENGTH("elmow_grasslength"),
    EVENT_MOWZ_SCHEDULE_SERVICE("mowz_schedule"),
    EVENT_ELMOW_SCHEDULE_SERVICE("elmow_schedule"),
    EVENT_ELMOW_SCHEDULE_QUESTION("elmow_schedule_question"),
    EVENT_MOWZ_FIRST_PRICE("mowz_first_price"),
    EVENT_ELMOW_FIRST_PRICE("elmow_first_price"),
    EVENT_MOWZ_OLD_PLAN("mowz_old_plan"),
    EVENT_ELMOW_OLD_PLAN("elmow_old_plan"),
    EVENT_MOWZ_NEW_PLAN("mowz_new_plan"),
    EVENT_ELMOW_NEW_PLAN("elmow_new_plan"),
    /**
     * This pair is not symmetric: MOWZ sends the plural "mowz_plans" and ELMOW sends the singular
     * "elmow_plan".
     */
    EVENT_MOWZ_PLAN("mowz_plans"),
    EVENT_ELMOW_PLAN("elmow_plan"),
    /**
     * Prefix order decides the group. "mowz_leavz_addon" starts with "mowz_" and falls in the mowz
     * group, while the similar "leavz_mowz_addon" further down starts with "leavz_".
     */
    EVENT_MOWZ_LEAVZ_ADD_ON("mowz_leavz_addon"),
    EVENT_MOWZ_LEAVZ_DEBRIS("mowz_leavz_debris"),
    EVENT_ELMOW_LEAVZ_DEBRIS("elmow_leavz_debris"),
    EVENT_MOWZ_LEAVZ_PLANS("mowz_leavz_plans"),
    EVENT_ELMOW_LEAVZ_PLANS("elmow_leavz_plans"),
    EVENT_MOWZ_ADD_ONS("mowz_addons"),
    EVENT_ELMOW_ADD_ONS("elmow_addons"),
    EVENT_ELMOW_ADD_ON_QUESTION("elmow_addon_question"),
    EVENT_MOWZ_NOTES("mowz_notes"),
    EVENT_ELMOW_NOTES("elmow_notes"),
    EVENT_MOWZ_PETS("mowz_pets"),
    EVENT_ELMOW_PETS("elmow_pets"),
    EVENT_ELMOW_PETS_QUESTION("elmow_pets_question"),
    EVENT_MOWZ_SPRINKLERS("mowz_sprinklers"),
    /**
     * EVENT_ELMOW_SPRINKLERS sends "elmow_pets_sprinkler", with "pets" and the singular
     * "sprinkler". A match on "elmow_sprinklers" therefore finds only the question value below it.
     */
    EVENT_ELMOW_SPRINKLERS("elmow_pets_sprinkler"),
    EVENT_ELMOW_SPRINKLERS_QUESTION("elmow_sprinklers_question"),
    EVENT_MOWZ_FENCE("mowz_fence"),
    EVENT_ELMOW_FENCE("elmow_fence"),
    /**
     * The identifier has no FENCE in it, but its value is "elmow_fence_question". The fence-size
     * constant below likewise sends a value ending in "_question".
     */
    EVENT_ELMOW_QUESTION("elmow_fence_question"),
    EVENT_MOWZ_FENCE_CODE("mowz_fence_code"),
    EVENT_ELMOW_FENCE_CODE("elmow_fence_code"),
    EVENT_ELMOW_FENCE_SIZE("elmow_fence_size_question"),
    EVENT_MOWZ_QUOTE("mowz_quote"),
    EVENT_ELMOW_QUOTE("elmow_quote"),
    /**
     * Values for the submitted quote and for reviewing, declining and accepting it exist only with
     * the "mowz_" prefix. The elmow side resumes at add card.
     */
    EVENT_MOWZ_QUOTE_SUBMITTED("mowz_quote_submitted"),
    EVENT_MOWZ_REVIEW_QUOTE("mowz_review_quote"),
    EVENT_MOWZ_REVIEW_QUOTE_DECLINE("mowz_quote_decline"),
    EVENT_MOWZ_REVIEW_QUOTE_DECLINE_SUCCESS("mowz_quote_decline_success"),
    EVENT_MOWZ_REVIEW_QUOTE_ACCEPT("mowz_quote_accept"),
    EVENT_MOWZ_ADD_CARD("mowz_add_card"),
    EVENT_ELMOW_ADD_CARD("elmow_add_card"),
    EVENT_MOWZ_PLACE_ORDER("mowz_placeorder"),
    EVENT_ELMOW_PLACE_ORDER("elmow_placeorder"),
    EVENT_MOWZ_PLACE_ORDER_SUCCESS("mowz_order_success"),
    EVENT_ELMOW_PLACE_ORDER_SUCCESS("elmow_order_success"),
    /**
     * The "_placeorder_action_delete_addon" suffix recurs in the leavz, mulch and valbenex groups,
     * so a suffix match spans those flows.
     */
    EVENT_MOWZ_ADD_ON_DELETE("mowz_placeorder_action_delete_addon"),

    /**
     * No other value in the enum ends with an underscore. Text appended to it needs no separator
     * of its own: appending "42" gives "mowz_plan_id_42". Used alone, the string ends in "_".
     */
    EVENT_MOWZ_PLAN_ID("mowz_plan_id_"),
    
    EVENT_MOWZ_MANAGE_RECURRING("mowz_manage_recurring"),
    EVENT_MOWZ_PAUSE_RECURRING("mowz_pause_recurring"),
    /**
     * USPAUSE in the identifiers corresponds to "unpause" in the values. For example,
     * EVENT_MOWZ_USPAUSE_SCHEDULE sends "mowz_unpause_schedule".
     */
    EVENT_MOWZ_USPAUSE_SCHEDULE("mowz_unpause_schedule"),
    EVENT_MOWZ_USPAUSE_GRASS_LENGTH("mowz_unpause_grass_length"),
    EVENT_MOWZ_USPAUSE_RECURRING("mowz_unpause_recurring"),
    /**
     * Despite MOWZ in their names, these two values have no "mowz_" prefix ("leavz_light",
     * "leavz_heavy"), so a prefix match places them with the leavz flow.
     */
    EVENT_MOWZ_MANAGE_LEAVZ_LIGHT("leavz_light"),
    EVENT_MOWZ_MANAGE_LEAVZ_HEAVY("leavz_heavy"),

    //leaveZ Order Flow
    EVENT_LEAVZ_ADDRESS("leavz_address"),
    EVENT_LEAVZ_LAWN_SIZE("leavz_lawnsize"),
    EVENT_LEAVZ_SCHEDULE_SERVICE("leavz_schedule"),
    EVENT_LEAVZ_DEBRIS("leavz_debris"),
    EVENT_LEAVZ_DEBRIS_LIGHT_HEAVY("leavz_debris_light_heavy"),
    EVENT_LEAVZ_DEBRIS_TREE("leavz_debris_tree"),
    EVENT_LEAVZ_PLANS("leavz_plans"),
    /**
     * The "leavz_mowz_" values begin with "leavz_", so they count toward the leavz group and not
     * toward a "mowz_" prefix match.
     */
    EVENT_LEAVZ_MOWZ_ADD_ON("leavz_mowz_addon"),
    EVENT_LEAVZ_MOWZ_GRASS_LENGTH("leavz_mowz_grasslength"),
    EVENT_LEAVZ_MOWZ_FIRST_PRICE("leavz_mowz_first_price"),
    EVENT_LEAVZ_MOWZ_PLAN("leavz_mowz_plans"),
    EVENT_LEAVZ_ADD_ONS("leavz_addons"),
    EVENT_LEAVZ_NOTES("leavz_notes"),
    EVENT_LEAVZ_PETS("leavz_pets"),
    EVENT_LEAVZ_SPRINKLERS("leavz_sprinklers"),
    EVENT_LEAVZ_FENCE("leavz_fence"),
    EVENT_LEAVZ_FENCE_CODE("leavz_fence_code"),
    EVENT_LEAVZ_QUOTE("leavz_quote"),
    EVENT_LEAVZ_QUOTE_SUBMITTED("leavz_quote_submitted"),
    EVENT_LEAVZ_REVIEW_QUOTE("leavz_review_quote"),
    EVENT_LEAVZ_REVIEW_QUOTE_DECLINE("leavz_quote_decline"),
    EVENT_LEAVZ_REVIEW_QUOTE_DECLINE_SUCCESS("leavz_quote_decline_success"),
    EVENT_LEAVZ_REVIEW_QUOTE_ACCEPT("leavz_quote_accept"),
    EVENT_LEAVZ_ADD_CARD("leavz_add_card"),
    EVENT_LEAVZ_PLACE_ORDER("leavz_placeorder"),
    EVENT_LEAVZ_PLACE_ORDER_SUCCESS("leavz_order_success"),
    EVENT_LEAVZ_ADD_ON_DELETE("leavz_placeorder_action_delete_addon"),

    //MULCHZ Order Flow
    EVENT_MULCH_ADDRESS("mulch_address"),
    /**
     * Most flows from here on end with the same suffixes, such as "_quote_submitted", "_add_card",
     * "_placeorder" and "_order_success". A suffix match on "_order_success" finds most flows, but
     * not Driveway, whose value is "Driveway_OrderSuccess".
     */
    EVENT_MULCH_SCHEDULE("mulch_schedule"),
    EVENT_MULCH_TYPE("mulch_type"),
    EVENT_MULCH_AREA("mulch_area"),
    EVENT_MULCH_BAGS("mulch_bags"),
    EVENT_MULCH_COLOR("mulch_color"),
    EVENT_MULCH_PRICE("mulch_price"),
    EVENT_MULCH_TEXTURE("mulch_texture"),
    EVENT_MULCH_NOTES("mulch_notes"),
    EVENT_MULCH_ADDONS("mulch_addons"),
    EVENT_MULCH_FENCE("mulch_fence"),
    EVENT_MULCH_FENCE_CODE("mulch_fence_code"),
    EVENT_MULCH_QUOTE("mulch_quote"),
    EVENT_MULCH_QUOTE_SUBMITTED("mulch_quote_submitted"),
    EVENT_MULCH_REVIEW_QUOTE("mulch_review_quote"),
    EVENT_MULCH_REVIEW_QUOTE_DECLINE("mulch_quote_decline"),
    EVENT_MULCH_REVIEW_QUOTE_DECLINE_SUCCESS("mulch_quote_decline_success"),
    EVENT_MULCH_REVIEW_QUOTE_ACCEPT("mulch_quote_accept"),
    EVENT_MULCH_ADD_CARD("mulch_add_card"),
    EVENT_MULCH_PLACE_ORDER("mulch_placeorder"),
    EVENT_MULCH_PLACE_ORDER_SUCCESS("mulch_order_success"),
    EVENT_MULCH_ADD_ON_DELETE("mulch_placeorder_action_delete_addon"),

    //Fertilization Order Flow
    EVENT_FERT_ADDRESS("fertilization_address"),
    /**
     * The constants abbreviate the service as FERT, but every value in this group spells out
     * "fertilization_".
     */
    EVENT_FERT_LAWN_SIZE("fertilization_lawnsize"),
    EVENT_FERT_SCHEDULE("fertilization_schedule"),
    EVENT_FERT_PRICE("fertilization_price"),
    EVENT_FERT_PROGRAM("fertilization_program"),
    EVENT_FERT_ADD_ONS("fertilization_addons"),
    EVENT_FERT_NOTES("fertilization_notes"),
    EVENT_FERT_PETS("fertilization_pets"),
    EVENT_FERT_SPRINKLERS("fertilization_sprinklers"),
    EVENT_FERT_FENCE("fertilization_fence"),
    EVENT_FERT_FENCE_CODE("fertilization_fence_code"),
    EVENT_FERT_QUOTE("fertilization_quote"),
    EVENT_FERT_QUOTE_SUBMITTED("fertilization_quote_submitted"),
    EVENT_FERT_REVIEW_QUOTE("fertilization_review_quote"),
    EVENT_FERT_REVIEW_QUOTE_DECLINE("fertilization_quote_decline"),
    EVENT_FERT_REVIEW_QUOTE_DECLINE_SUCCESS("fertilization_quote_decline_success"),
    EVENT_FERT_REVIEW_QUOTE_ACCEPT("fertilization_quote_accept"),
    EVENT_FERT_PLACE_ORDER("fertilization_placeorder"),
    EVENT_FERT_PLACE_ORDER_SUCCESS("fertilization_order_success"),
    EVENT_FERT_ADD_CARD("fertilization_add_card"),

    //Petwaste Order Flow
    EVENT_DOG_ADDRESS("petwaste_address"),
    /**
     * The DOG constants send "petwaste_" values. EVENT_DOG_ADDON sends the plural
     * "petwaste_addons".
     */
    EVENT_DOG_LAWN_SIZE("petwaste_lawnsize"),
    EVENT_DOG_SCHEDULE("petwaste_schedule"),
    EVENT_DOG_COUNT("petwaste_dog_count"),
    EVENT_DOG_PRICE("petwaste_price"),
    EVENT_DOG_NOTES("petwaste_notes"),
    EVENT_DOG_FENCE("petwaste_fence"),
    EVENT_DOG_FENCE_CODE("petwaste_fence_code"),
    EVENT_DOG_SPRINKLERS("petwaste_sprinklers"),
    EVENT_DOG_QUOTE("petwaste_quote"),
    EVENT_DOG_GRASS_LENGTH("petwaste_grasslength"),
    EVENT_DOG_FIRST_PRICE("petwaste_first_price"),
    EVENT_DOG_ADDON("petwaste_addons"),
    EVENT_DOG_QUOTE_SUBMITTED("petwaste_quote_submitted"),
    EVENT_DOG_REVIEW_QUOTE("petwaste_review_quote"),
    EVENT_DOG_REVIEW_QUOTE_DECLINE("petwaste_quote_decline"),
    EVENT_DOG_REVIEW_QUOTE_DECLINE_SUCCESS("petwaste_quote_decline_success"),
    EVENT_DOG_REVIEW_QUOTE_ACCEPT("petwaste_quote_accept"),
    EVENT_DOG_ADD_CARD("petwaste_add_card"),
    EVENT_DOG_PLACE_ORDER("petwaste_placeorder"),
    EVENT_DOG_PLACE_ORDER_SUCCESS("petwaste_order_success"),


    //Firewood Order Flow
    EVENT_FIREWOOD_LANDING("firewood_landing"),
    EVENT_FIREWOOD_ADDRESS("firewood_address"),
    EVENT_FIREWOOD_SCHEDULE("firewood_schedule"),
    /**
     * EVENT_FIREWOOD_AMOUNT sends "firewood_quantity", and EVENT_FIREWOOD_ORDER maps to
     * "firewood_placeorder", the same ORDER-to-placeorder pattern used by later groups.
     */
    EVENT_FIREWOOD_AMOUNT("firewood_quantity"),
    EVENT_FIREWOOD_PRICE("firewood_price"),
    EVENT_FIREWOOD_NOTES("firewood_notes"),
    EVENT_FIREWOOD_ADDON("firewood_addons"),
    EVENT_FIREWOOD_ADD_CARD("firewood_add_card"),
    EVENT_FIREWOOD_ORDER("firewood_placeorder"),
    EVENT_FIREWOOD_PLACE_ORDER_SUCCESS("firewood_order_success"),

    //Salting Order Flow
    EVENT_SALTING_LANDING("salting_landing"),
    EVENT_SALTING_ADDRESS("salting_address"),
    EVENT_SALTING_SCHEDULE("salting_schedule"),
    EVENT_SALTING_HAS_SNOW("salting_has_snow"),
    EVENT_SALTING_TEMP("salting_temperature"),
    EVENT_SALTING_DRIVEWAY_DIMENSION("salting_driveway_dimension"),
    /**
     * The identifier has a doubled D in DDRIVEWAY, while the value is "salting_driveway_narrow"
     * with a single one.
     */
    EVENT_SALTING_DDRIVEWAY_NARROW("salting_driveway_narrow"),
    EVENT_SALTING_AREA("salting_area"),
    EVENT_SALTING_PRICE("salting_price"),
    EVENT_SALTING_WALK_WAY_COUNT("salting_walk_way_count"),
    EVENT_SALTING_ADDON("salting_addons"),

    EVENT_SALTING_NOTES("salting_notes"),
    EVENT_SALTING_PLACE_ORDER("salting_placeorder"),
    /**
     * The identifier drops ORDER, but the value still reads "salting_order_success", matching the
     * suffix the other flows use.
     */
    EVENT_SALTING_SUCCESS("salting_order_success"),

    //SprinklerBlowout Order Flow
    EVENT_SPRINKLER_LANDING("sprinkler_landing"),
    /**
     * The landing constant is named SPRINKLER and the rest SPRINKLERBLOWOUT, yet all of them send
     * "sprinkler_" values. The "_sprinklers" values of other flows do not start with that prefix,
     * so they stay out of this group.
     */
    EVENT_SPRINKLERBLOWOUT_ADDRESS("sprinkler_address"),
    EVENT_SPRINKLERBLOWOUT_LAWN_SIZE("sprinkler_lawnsize"),
    EVENT_SPRINKLERBLOWOUT_SCHEDULE("sprinkler_schedule"),
    EVENT_SPRINKLERBLOWOUT_COUNT("sprinkler_count"),
    EVENT_SPRINKLERBLOWOUT_PRICE("sprinkler_price"),
    EVENT_SPRINKLERBLOWOUT_NOTES("sprinkler_notes"),
    EVENT_SPRINKLERBLOWOUT_ADDON("sprinkler_addons"),
    EVENT_SPRINKLERBLOWOUT_ADD_CARD("sprinkler_add_card"),
    EVENT_SPRINKLERBLOWOUT_ORDER("sprinkler_placeorder"),
    EVENT_SPRINKLERBLOWOUT_PLACE_ORDER_SUCCESS("sprinkler_order_success"),

    //Taltenor Order Flow
    EVENT_TALTENOR_ADDRESS("taltenor_address"),
    /**
     * The "taltenor_landing" value is declared far below among the other landing constants.
     * Grouping by position in the enum misses it, while grouping by the "taltenor_" prefix finds
     * it.
     */
    EVENT_TALTENOR_LAWN_SIZE("taltenor_lawnsize"),
    EVENT_TALTENOR_SCHEDULE("taltenor_schedule"),
    EVENT_TALTENOR_PRICE("taltenor_price"),
    EVENT_TALTENOR_ADD_ONS("taltenor_addons"),
    EVENT_TALTENOR_NOTES("taltenor_notes"),
    EVENT_TALTENOR_PETS("taltenor_pets"),
    EVENT_TALTENOR_SPRINKLERS("taltenor_sprinklers"),
    EVENT_TALTENOR_FENCE("taltenor_fence"),
    EVENT_TALTENOR_FENCE_CODE("taltenor_fence_code"),
    EVENT_TALTENOR_QUOTE("taltenor_quote"),
    EVENT_TALTENOR_QUOTE_SUBMITTED("taltenor_quote_submitted"),
    EVENT_TALTENOR_REVIEW_QUOTE("taltenor_review_quote"),
    EVENT_TALTENOR_REVIEW_QUOTE_DECLINE("taltenor_quote_decline"),
    EVENT_TALTENOR_REVIEW_QUOTE_DECLINE_SUCCESS("taltenor_quote_decline_success"),
    EVENT_TALTENOR_REVIEW_QUOTE_ACCEPT("taltenor_quote_accept"),
    EVENT_TALTENOR_PLACE_ORDER("taltenor_placeorder"),
    EVENT_TALTENOR_PLACE_ORDER_SUCCESS("taltenor_order_success"),
    EVENT_TALTENOR_ADD_CARD("taltenor_add_card"),

    //Daltemex Order Flow
    EVENT_DALTEMEX_ADDRESS("daltemex_address"),
    EVENT_DALTEMEX_SCHEDULE("daltemex_schedule"),
    EVENT_DALTEMEX_AREA("daltemex_area"),
    EVENT_DALTEMEX_ADDONS("daltemex_addons"),
    EVENT_DALTEMEX_PURPOSE("daltemex_purpose"),
    EVENT_DALTEMEX_SPIGOT("daltemex_spigot"),
    EVENT_DALTEMEX_FENCE("daltemex_fence"),
    EVENT_DALTEMEX_FENCE_CODE("daltemex_fence_code"),
    /**
     * The identifier is plural (QUOTES), but the value is the singular "daltemex_quote", like the
     * other flows' quote values.
     */
    EVENT_DALTEMEX_QUOTES("daltemex_quote"),
    EVENT_DALTEMEX_QUOTE_SUBMITTED("daltemex_quote_submitted"),
    EVENT_DALTEMEX_REVIEW_QUOTE("daltemex_review_quote"),
    EVENT_DALTEMEX_REVIEW_QUOTE_DECLINE("daltemex_quote_decline"),
    EVENT_DALTEMEX_REVIEW_QUOTE_DECLINE_SUCCESS("daltemex_quote_decline_success"),
    EVENT_DALTEMEX_REVIEW_QUOTE_ACCEPT("daltemex_quote_accept"),
    EVENT_DALTEMEX_PLACE_ORDER("daltemex_placeorder"),
    EVENT_DALTEMEX_PLACE_ORDER_SUCCESS("daltemex_order_success"),

    //Trimming Order Flow
    EVENT_TRIMMING_ADDRESS("trimming_address"),
    EVENT_TRIMMING_SCHEDULE("trimming_schedule"),
    EVENT_TRIMMING_PLANT_TYPE("trimming_plant_type"),
    EVENT_TRIMMING_SHAPE("trimming_shape"),
    /**
     * The identifier is singular (MEASURE), but the value is the plural "trimming_measures".
     */
    EVENT_TRIMMING_MEASURE("trimming_measures"),
    EVENT_TRIMMING_BRANCH_DIAMETER("trimming_branch_diameter"),
    EVENT_TRIMMING_PRICE("trimming_price"),
    EVENT_TRIMMING_ADD_ONS("trimming_addons"),
    EVENT_TRIMMING_NOTES("trimming_notes"),
    EVENT_TRIMMING_PHOTOS("trimming_photos"),
    EVENT_TRIMMING_SKIP_PHOTOS("trimming_skip_photos"),
    EVENT_TRIMMING_FENCE("trimming_fence"),
    EVENT_TRIMMING_FENCE_CODE("trimming_fence_code"),
    EVENT_TRIMMING_QUOTE("trimming_quote"),
    EVENT_TRIMMING_QUOTE_SUBMITTED("trimming_quote_submitted"),
    EVENT_TRIMMING_REVIEW_QUOTE("trimming_review_quote"),
    /**
     * Here and in the custom-quote group, accept is declared before decline, the reverse of the
     * other flows. Only ordinals and the order of values() reflect this.
     */
    EVENT_TRIMMING_REVIEW_QUOTE_ACCEPT("trimming_quote_accept"),
    EVENT_TRIMMING_REVIEW_QUOTE_DECLINE("trimming_quote_decline"),
    EVENT_TRIMMING_REVIEW_QUOTE_DECLINE_SUCCESS("trimming_quote_decline_success"),
    EVENT_TRIMMING_ADD_CARD("trimming_add_card"),
    EVENT_TRIMMING_PLACE_ORDER("trimming_placeorder"),
    EVENT_TRIMMING_ORDER_SUCCESS("trimming_order_success"),

    //Custom Order Flow
    EVENT_CUSTOM_QUOTE_ADDRESS("customquote_address"),
    EVENT_CUSTOM_QUOTE_SELECT_SERVICE("customquote_select_services"),
    EVENT_CUSTOM_QUOTE_SCHEDULE_WINDOW("customquote_schedule_window"),
    /**
     * These values use "customquote_" with no separator inside it. EVENT_CUSTOM_QUOTE_DETAILS
     * sends "customquote_notes".
     */
    EVENT_CUSTOM_QUOTE_DETAILS("customquote_notes"),
    EVENT_CUSTOM_QUOTE_PHOTOS("customquote_photos"),
    EVENT_CUSTOM_QUOTE("customquote_quote"),
    EVENT_CUSTOM_QUOTE_SUBMITTED("customquote_quote_submitted"),
    EVENT_CUSTOM_QUOTE_REVIEW_QUOTE("customquote_review_quote"),
    EVENT_CUSTOM_QUOTE_REVIEW_QUOTE_ACCEPT("customquote_quote_accept"),
    EVENT_CUSTOM_QUOTE_REVIEW_QUOTE_DECLINE("customquote_quote_decline"),
    EVENT_CUSTOM_QUOTE_REVIEW_QUOTE_DECLINE_SUCCESS("customquote_quote_decline_success"),
    EVENT_CUSTOM_QUOTE_PLACE_ORDER("customquote_placeorder"),
    EVENT_CUSTOM_QUOTE_ORDER_SUCCESS("customquote_order_success"),
    /**
     * "customquote_selected_services" differs from "customquote_select_services" only by "ed".
     * They are distinct values, so an exact match on one does not find the other.
     */
    EVENT_CUSTOM_SELECTED_SERVICES("customquote_selected_services"),
    EVENT_CUSTOM_SKIP_PHOTOS("customquote_skip_photos"),


    //Driveway Order Flow
    EVENT_DRIVEWAY_SQUAREFOOTAGE("Driveway_SquareFootage"),
    /**
     * Driveway values use capitalised words after "Driveway_", and EVENT_DRIVEWAY_SERVICEDETAILS
     * starts with "DRIVEWAY_" in capitals. A case-sensitive "Driveway_" prefix therefore covers
     * every value in this group except that one.
     */
    EVENT_DRIVEWAY_CONDITION("Driveway_Condition"),
    EVENT_DRIVEWAY_QUOTE("Driveway_Quote"),
    EVENT_DRIVEWAY_QUOTE_SUBMITTED("Driveway_QuoteSubmitted"),
    EVENT_DRIVEWAY_QUOTE_CUSTOM("Driveway_Quote_Custom"),
    EVENT_DRIVEWAY_SCHEDULESERVICE("Driveway_ScheduleService"),
    EVENT_DRIVEWAY_ORDER_SUCCESS("Driveway_OrderSuccess"),
    EVENT_DRIVEWAY_SERVICEDETAILS("DRIVEWAY_ServiceDetails"),
    EVENT_DRIVEWAY_PLACEORDER("Driveway_PlaceOrder"),
    EVENT_DRIVEWAY_QUOTEREVIEW("Driveway_QuoteReview"),


    //Melrorix Order Flow
    EVENT_MELRORIX_LANDING("melrorix_landing"),
    /**
     * Melrorix mirrors the mowz recurring and unpause values but uses weed length, e.g.
     * "melrorix_unpause_weed_length" where mowz has "mowz_unpause_grass_length".
     */
    EVENT_MELRORIX_ADDRESS("melrorix_address"),
    EVENT_MELRORIX_LAWN_SIZE("melrorix_lawnsize"),
    EVENT_MELRORIX_SCHEDULE("melrorix_schedule"),
    EVENT_MELRORIX_PRICE("melrorix_price"),
    EVENT_MELRORIX_MAINTENANCE("melrorix_maintenance"),
    EVENT_MELRORIX_MULCH("melrorix_mulch"),
    EVENT_MELRORIX_RECURRING("melrorix_recurring"),
    EVENT_MELRORIX_WEED_LENGTH("melrorix_weed_length"),
    EVENT_MELRORIX_ADDON("melrorix_addons"),
    EVENT_MELRORIX_NOTES("melrorix_notes"),
    EVENT_MELRORIX_SKIP_PHOTOS("melrorix_skip_photos"),
    EVENT_MELRORIX_ORDER("melrorix_placeorder"),
    EVENT_MELRORIX_BEDS("melrorix_beds"),
    EVENT_MELRORIX_PLACE_ORDER_SUCCESS("melrorix_order_success"),
    EVENT_MELRORIX_FENCE("melrorix_fence"),
    EVENT_MELRORIX_FENCE_CODE("melrorix_fence_code"),
    /**
     * The value "melrorix_pets_sprinkler" has the same "pets_sprinkler" shape as the elmow and
     * gutter sprinkler values, not the "_sprinklers" shape of the other flows.
     */
    EVENT_MELRORIX_SPRINKLER("melrorix_pets_sprinkler"),
    EVENT_MELRORIX_MANAGE_RECURRING("melrorix_manage_recurring"),
    EVENT_MELRORIX_PAUSE_RECURRING("melrorix_pause_recurring"),
    EVENT_MELRORIX_USPAUSE_SCHEDULE("melrorix_unpause_schedule"),
    EVENT_MELRORIX_USPAUSE_WEED_LENGTH("melrorix_unpause_weed_length"),
    EVENT_MELRORIX_USPAUSE_RECURRING("melrorix_unpause_recurring"),



    //Gutter Order Flow
    EVENT_GUTTER_LANDING("gutter_landing"),
    EVENT_GUTTER_ADDRESS("gutter_address"),
    EVENT_GUTTER_SCHEDULE("gutter_schedule"),
    EVENT_GUTTER_STORIES("gutter_stories"),
    EVENT_GUTTER_AREA("gutter_area"),
    EVENT_GUTTER_PRICE("gutter_price"),
    EVENT_GUTTER_ADDON("gutter_addons"),
    EVENT_GUTTER_NOTES("gutter_notes"),
    EVENT_GUTTER_FENCE("gutter_fence"),
    EVENT_GUTTER_FENCE_CODE("gutter_fence_code"),
    EVENT_GUTTER_SPRINKLER("gutter_pets_sprinkler"),
    EVENT_GUTTER_ORDER("gutter_placeorder"),
    EVENT_GUTTER_QUOTE("gutter_quote"),
    EVENT_GUTTER_PLACE_ORDER_SUCCESS("gutter_order_success"),
    EVENT_GUTTER_QUOTE_SUBMITTED("gutter_quote_submitted"),
    /**
     * The identifier repeats QUOTE twice, but the value is just "gutter_review_quote".
     */
    EVENT_GUTTER_QUOTE_REVIEW_QUOTE("gutter_review_quote"),
    EVENT_GUTTER_QUOTE_REVIEW_QUOTE_DECLINE("gutter_quote_decline"),
    EVENT_GUTTER_QUOTE_REVIEW_QUOTE_DECLINE_SUCCESS("gutter_quote_decline_success"),
    EVENT_GUTTER_QUOTE_REVIEW_QUOTE_ACCEPT("gutter_quote_accept"),

    //Aerial Order Flow
    EVENT_AERIAL_ADDRESS("photography_address"),
    /**
     * AERIAL constants send "photography_" values. The aerial landing and addons constants are
     * declared separately further down.
     */
    EVENT_AERIAL_SCHEDULE("photography_schedule"),
    EVENT_AERIAL_PRICE("photography_price"),
    EVENT_AERIAL_NOTES("photography_notes"),
    EVENT_AERIAL_ORDER("photography_placeorder"),
    EVENT_AERIAL_PLACE_ORDER_SUCCESS("photography_order_success"),

    //Snow Blowing Order Flow
    EVENT_TORVODOR_LANDING("torvodor_landing"),
    EVENT_TORVODOR_ADDRESS("torvodor_address"),
    /**
     * Each snow-blowing step under TORVODOR names has a shoveling counterpart under MELNOTIX names
     * with a "shoveling_" value. DRIVEWAY_SHAPE_DETAILS maps to "torvodor_driveway_shape", which
     * has no "details" part.
     */
    EVENT_TORVODOR_DRIVEWAY_DIMENSION("torvodor_driveway_dimension"),
    EVENT_TORVODOR_STAKED("torvodor_driveway_staked"),
    EVENT_TORVODOR_DRIVEWAY_SHAPE_DETAILS("torvodor_driveway_shape"),
    EVENT_TORVODOR_SCHEDULE("torvodor_schedule"),
    EVENT_TORVODOR_SNOW_DEPTH("torvodor_snow_depth"),
    EVENT_TORVODOR_PRICE("torvodor_price"),
    EVENT_TORVODOR_ADDON("torvodor_addons"),
    EVENT_TORVODOR_NOTES_PHOTOS("torvodor_notes_photos"),
    EVENT_TORVODOR_SKIP_PHOTOS("torvodor_skip_photos"),
    EVENT_TORVODOR_ORDER("torvodor_placeorder"),
    EVENT_TORVODOR_SUCCESS("torvodor_order_success"),


    //Snow Shoveling Order Flow

    EVENT_MELNOTIX_LANDING("shoveling_landing"),
    EVENT_MELNOTIX_ADDRESS("shoveling_address"),
    EVENT_MELNOTIX_DRIVEWAY_DIMENSION("shoveling_driveway_dimension"),
    EVENT_MELNOTIX_STAKED("shoveling_driveway_staked"),
    EVENT_MELNOTIX_DRIVEWAY_SHAPE_DETAILS("shoveling_driveway_shape"),
    EVENT_MELNOTIX_SCHEDULE("shoveling_schedule"),
    EVENT_MELNOTIX_SNOW_DEPTH("shoveling_snow_depth"),
    EVENT_MELNOTIX_PRICE("shoveling_price"),
    EVENT_MELNOTIX_ADDON("shoveling_addons"),
    EVENT_MELNOTIX_NOTES_PHOTOS("shoveling_notes_photos"),
    EVENT_MELNOTIX_SKIP_PHOTOS("shoveling_skip_photos"),
    EVENT_MELNOTIX_ORDER("shoveling_placeorder"),
    EVENT_MELNOTIX_SUCCESS("shoveling_order_success"),

    //Haulaway Funnels
    EVENT_HAULAWAY_FUNNEL_1("HAULAWAY_funnel_1"),
    /**
     * Haulaway values start with "HAULAWAY_" in capitals, so a lowercase "haulaway_" match finds
     * none of them. EVENT_HAULAWAY_QUOTE_ACCEPT is declared between funnel 3 and funnel 4, so
     * ordinals and values() put it there.
     */
    EVENT_HAULAWAY_FUNNEL_2("HAULAWAY_funnel_2"),
    EVENT_HAULAWAY_FUNNEL_3("HAULAWAY_funnel_3"),
    EVENT_HAULAWAY_QUOTE_ACCEPT("HAULAWAY_Quote_Accept"),
    EVENT_HAULAWAY_FUNNEL_4("HAULAWAY_funnel_4"),
    EVENT_HAULAWAY_FUNNEL_5("HAULAWAY_funnel_5"),

    //============== Valbenex Ordering Flow ==========================//
    EVENT_VALBENEX_ADDRESS("valbenex_address"),
    EVENT_VALBENEX_SCHEDULE("valbenex_schedule"),
    /**
     * The identifier ends with an underscore, but the value "valbenex_depth" does not, unlike
     * "mowz_plan_id_".
     */
    EVENT_VALBENEX_DEPTH_("valbenex_depth"),
    EVENT_VALBENEX_DDRIVEWAY_NARROW("valbenex_driveway_narrow"),
    EVENT_VALBENEX_DRIVEWAY_DIMENSION("valbenex_driveway_dimension"),
    /**
     * The value is "valbenex_price"; the space before it inside the parentheses has no effect on the
     * string.
     */
    EVENT_VALBENEX_PRICE( "valbenex_price"),
    EVENT_VALBENEX_ADDONS("valbenex_addons"),
    EVENT_VALBENEX_NOTES("valbenex_notes"),
    EVENT_VALBENEX_STAKED("valbenex_driveway_staked"),
    /**
     * The constant name reads DEATILS, but the value is "valbenex_driveway_shape" with no "details"
     * part.
     */
    EVENT_VALBENEX_DRIVEWAY_SHAPE_DEATILS("valbenex_driveway_shape"),
    EVENT_VALBENEX_WHITE_GLOVE("valbenex_white_glove"),
    EVENT_VALBENEX_ADD_CARD("valbenex_add_card"),
    EVENT_VALBENEX_WHITE_GLOVE_CONTINUE("valbenex_white_glove_continue"),
    EVENT_VALBENEX_PLACE_ORDER("valbenex_placeorder"),
    EVENT_VALBENEX_SUCCESS("valbenex_order_success"),
    /**
     * The identifier is spelled SUCCES, while the value ends with "success".
     */
    EVENT_VALBENEX_RESCHEDULE_JOB_SUCCES("valbenex_reschedule_job_success"),
    EVENT_VALBENEX_RESCHEDULE_JOB("valbenex_reschedule_job"),
    EVENT_VALBENEX_CANCEL_JOB("valbenex_cancel_job"),
    EVENT_VALBENEX_PLACE_ORDER_ACTION_DELETE_ADDON("valbenex_placeorder_action_delete_addon"),
    /**
     * The identifier says REQUEST_PLOW, while the value says "action_order_plow".
     */
    EVENT_VALBENEX_MANAGE_RECURRING_ACTION_REQUEST_PLOW("valbenex_manage_recurring_action_order_plow"),


    //============== MOWZr ==========================//
    EVENT_MOWZR_OPTIONS("MOWZr_options"),
    /**
     * "MOWZr_" is capitalised and followed by "r", so neither a "mowz_" nor a "MOWZ_" prefix match
     * includes these three values.
     */
    EVENT_MOWZR_ADJUST("MOWZr_adjust"),
    EVENT_MOWZR_RESCHEDULE("MOWZr_reschedule"),

    // MyJobs Screen
    EVENT_MYJOBS_COMPLETED2("MyJobs_completed_2"),
    /**
     * "MyJobs_completed_2" is mixed case. The other job-list values below are lowercase and share
     * no prefix.
     */
    EVENT_ACTIVE_JOBS("active_jobs"),
    EVENT_ACTIVE_JOB_DETAILS("active_job_details"),
    EVENT_RECURRING_JOBS("recurring_jobs"),
    EVENT_COMPLETED_JOBS("completed_jobs"),

    // Profile
    EVENT_MYPROFILE1("My_profile_1"),
    /**
     * Profile values are capitalised, such as "My_profile_1" and "Change_password", except
     * "add_address", which is lowercase.
     */
    EVENT_MYPROFILE2("My_profile_2"),
    EVENT_MYPROFILE3("My_profile_3"),
    EVENT_ADDRESS_SETTINGS1("Address_settings_1"),
    EVENT_ADD_ADDRESS("add_address"),
    EVENT_CHANGE_PASSWORD("Change_password"),
    EVENT_BILLING_INFO("Billing_info"),
    EVENT_RATE_APP("Rate_app"),
    /**
     * The identifier reads REFERE, while the value is "Refer_friend".
     */
    EVENT_REFERE_FRIEND("Refer_friend"),
    EVENT_NOTIFICATION1("Notifications_1"),
    EVENT_PRIVACY("Privacy"),
    EVENT_TERMS("Terms"),
    EVENT_FAQ("FAQ"),

    // Payment Related
    EVENT_MANAGE_PAYAMENT("manage_payments"),
    /**
     * Values in this group begin with "manage_payments_" (plural), and the manual-entry group
     * below begins with "manage_payment_" (singular). The prefix "manage_payments" matches only
     * this group, while "manage_payment" matches both.
     */
    EVENT_ADD_NEW_CARD("manage_payments_add_new_card"),
    EVENT_MAKE_CARD_PRIMARY("manage_payments_make_card_primary"),
    EVENT_DELETE_CARD("manage_payments_delete_card"),


    /**
     * The identifier is spelled PAYEMTN, and the value is "manage_payment_manual".
     */
    EVENT_MANAGE_PAYEMTN_MANUAL("manage_payment_manual"),
    EVENT_SCAN_NEW_CARD("manage_payment_manual_scan_new_card"),
    EVENT_SCAN_NEW_CARD_SUCCESS("manage_payment_manual_scan_success"),
    EVENT_SUBMIT_NEW_CARD("manage_payment_manual_submit_new_card"),


    //Invite Screen
    EVENT_INVITE_REFER_ALLOW("refer_allow"),
    /**
     * Invite values share no common prefix ("refer_", "contacts_", "select_contacts", "invite_"),
     * so they can only be grouped by listing them.
     */
    EVENT_INVITE_REFER_DISALLOW("refer_disallow"),
    EVENT_INVITE_CONTACT_DISALLOW("contacts_disallow"),
    EVENT_INVITE_CONTACT_ALLOW("contacts_allow"),
    EVENT_INVITE_SELECT_CONTACT("select_contacts"),
    EVENT_INVITE_SENT("invite_sent"),
    EVENT_INVITE_REDEEMED("invite_redeemed"),

    // Bottom Tabs
    EVENT_TAB_DASHBOARD("dashboard"),
    /**
     * Tab values are bare words. "jobs" differs from "active_jobs" and "completed_jobs", and
     * "profile" differs from "My_profile_1", so exact matches keep them apart.
     */
    EVENT_TAB_JOBS("jobs"),
    EVENT_TAB_ALERTS("alerts"),
    EVENT_TAB_FREE_CREDIT("free_credits"),
    EVENT_TAB_PROFILE("profile"),

    //App Outdated
    EVENT_APP_OUTDATED("app_outdated"),
    EVENT_APP_OUTDATED_UPDATE("app_outdated_update"),

    //Valbenex Landing
    EVENT_VALBENEX_LANDING("valbenex_landing"),

    //Mowz Landing
    EVENT_MOWZ_LANDING("mowz_landing"),

    //Elmowz Landing
    EVENT_ELMOW_LANDING("elmow_landing"),

    //Leavz Landing
    EVENT_LEAVZ_LANDING("leavz_landing"),

    //Mulch Landing
    EVENT_MULCH_LANDING("mulch_landing"),

    //Taltenor Landing
    EVENT_TALTENOR_LANDING("taltenor_landing"),

    //Aerial Landing
    EVENT_AERIAL_LANDING("photography_landing"),
    /**
     * This aerial addons value sits under the landing comment but still sends the "photography_"
     * prefix.
     */
    EVENT_AERIAL_ADDON("photography_addons"),

    /**
     * The identifier has a double underscore in GIVE__GIFT, while the value "give_gift" has a
     * single one.
     */
    EVENT_GIVE__GIFT("give_gift"),
    EVENT_REDEEM_GIFT( "redeem_gift"),

    //AB TEST
    EVENT_AB_TEST_EVENT_1("abtest_event_1"),
    /**
     * Values run from "abtest_event_1" to "abtest_event_10". A prefix match on "abtest_event_1"
     * also matches "abtest_event_10", so match exactly to tell them apart.
     */
    EVENT_AB_TEST_EVENT_2("abtest_event_2"),
    EVENT_AB_TEST_EVENT_3("abtest_event_3"),
    EVENT_AB_TEST_EVENT_4("abtest_event_4"),
    EVENT_AB_TEST_EVENT_5("abtest_event_5"),
    EVENT_AB_TEST_EVENT_6("abtest_event_6"),
    EVENT_AB_TEST_EVENT_7("abtest_event_7"),
    EVENT_AB_TEST_EVENT_8("abtest_event_8"),
    EVENT_AB_TEST_EVENT_9("abtest_event_9"),
    EVENT_AB_TEST_EVENT_10("abtest_event_10"),


    EVENT_COUPON_DECLINED("coupon_declined"),
    EVENT_COUPON_ACCEPTED("coupon_accepted"),

    /**
     * "notification_received" and "notification_clicked" differ in case and form from the profile
     * value "Notifications_1".
     */
    EVENT_NOTIFICATION_RECEIVED("notification_received"),
    EVENT_NOTIFICATION_CLICKED("notification_clicked"),

    EVENT_JOB_REVIEW("jobreview"),
    EVENT_COMPLETED_JOB_DETAILS("completed_job_details"),

    /**
     * The identifier is spelled POSTIVE. These rating values are short joined words, "ratepos" and
     * "rateneg", with no underscore.
     */
    EVENT_RATE_POSTIVE("ratepos"),
    EVENT_RATE_NEGATIVE("rateneg"),
    /**
     * The button identifiers do not match their values: TAKE_ME_THERE sends "appstore", and
     * SEND_TO_CS sends the camel-case "sendCS".
     */
    EVENT_TAKE_ME_THERE_BUTTON("appstore"),
    EVENT_SEND_TO_CS_BUTTON("sendCS"),
    EVENT_RATE_POP("ratepop"),

    /**
     * "driveway_details" is lowercase and unrelated to the "Driveway_" ordering values, so a
     * case-sensitive match keeps them apart.
     */
    EVENT_ADDRESS_MANAGE_PROPERTIES("manage_properties"),
    EVENT_ADDRESS_LANDSCAPING_DETAILS("landscaping_details"),
    EVENT_ADDRESS_DRIVEWAY_DETAILS("driveway_details"),
    EVENT_ADDRESS_PROPERTY_DETAILS("property_details"),

    EVENT_DELETE_ACCOUNT("delete_account"),
    /**
     * The final constant has no trailing comma, so adding a constant after it needs a comma here.
     * Appending at the end keeps every existing ordinal unchanged.
     */
    EVENT_DELETE_ACCOUNT_SUCCESS("delete_account_success")


};
