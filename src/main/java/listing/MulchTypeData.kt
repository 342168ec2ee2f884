/*
 * Immutable value holding one mulch type's name, optional description, image resource and id.
 */
package listing

data class MulchTypeData(
  val name: String,
  val description: String?,
  val imageResource: Int,
  val id: Int
)
