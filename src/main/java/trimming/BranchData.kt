package trimming

import c8.c_2

/**
 * Every field is a raw Int, each tagged with a snake_case key string.
 */
class BranchData(
    @c_2("shape")
    val shape: Int,
    @c_2("count")
    val count: Int,
    @c_2("trim_length")
    val trimLength: Int,
    @c_2("height_of_branches")
    val heightOfBranches: Int

)
