/*
 * One plan option, with a nullable price, a numeric id and description text.
 */
package trimming

data class TrimmingPlanData(val price: Number?, val id: Number, val planInfo: String)
