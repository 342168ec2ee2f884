/*
 * Pairs each event constant with the label string it carries; some labels are upper-case, others
 * lower-case.
 */
package app.analytics3

enum class AnalyticsEvent(val label: String){
    EVENT_USER_LOGGS_IN("LOGIN"),
    EVENT_DELETE_ACCOUNT("delete_account"),
    EVENT_DELETE_ACCOUNT_SUCCESS("delete_account_success"),
    EVENT_USER_REGISTER("REGISTER"),
    EVENT_VALBENEX_CLICKED("VALBENEX_CLICKED"),
    EVENT_MOWZ_CLICKED("MOWZ_CLICKED"),
    EVENT_LEAVZ_CLICKED("LEAVZ_CLICKED");
}
