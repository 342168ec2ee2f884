/*
 * Holds the attribute id sets of declare-styleable entries as public static int arrays, many
 * followed by int fields that name positions inside the array just before them. Android's
 * obtainStyledAttributes takes such an array, and the result slot at position i holds the value
 * for the id at position i, so an index field is only correct while the array keeps the same id at
 * that position. Positions are local to each array: the same id can sit at different indices in
 * different arrays. The class has no methods, and all arrays are built together when the class is
 * first initialized.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed, but none of its fields is final. Any code can reassign an
 * array or an index field, or write into an array's slots, and every later reader sees the change.
 * Because no field is a compile-time constant, the compiler does not copy these values into code
 * that uses them; each use reads the current value at run time, and the first read of any field
 * runs the class initializer that builds every array below.
 */
public final class ResourceIds {

    // Attribute resource id sets of declare-styleable entries; each int field is an
    // index into the array declared right before it.

    public static int[] ActionBar = {2130968666, 2130968674, 2130968675, 2130968945, 2130968946, 2130968947, 2130968948,
            2130968949, 2130968950, 2130968999, 2130969024, 2130969025, 2130969058, 2130969210, 2130969218, 2130969226,
            2130969227, 2130969231, 2130969251, 2130969281, 2130969415, 2130969576, 2130969639, 2130969648, 2130969649,
            2130969872, 2130969876, 2130970017, 2130970031};

    /**
     * Holds a single id, so 0 is its only valid index. The 29-id set declared just before it gets
     * no index fields in this class, so any position into that set has to be written as a plain
     * number.
     */
    public static int[] ActionBarLayout = {16842931};

    public static int[] ActionMenuItemView = {16843071};

    /**
     * A zero-length array: it names no attributes, and reading any index from it throws
     * ArrayIndexOutOfBoundsException. Styleable8 is declared the same way, but the two are
     * separate array objects.
     */
    public static int[] ActionMenuView = new int[0];

    /**
     * Shares five ids with ActionBar, but at other positions. For example, 2130969210 is at index
     * 13 in ActionBar and at index 3 here, so an index worked out for one array cannot be reused
     * for the other.
     */
    public static int[] ActionMode = {2130968666, 2130968674, 2130968847, 2130969210, 2130969876, 2130970031};

    public static int[] ActivityChooserView = {2130969088, 2130969258};

    /**
     * Eight ids with no index fields declared for them. Like the other arrays here, its order
     * fixes which result slot each attribute lands in.
     */
    public static int[] Styleable1 = {16842994, 2130968745, 2130968748, 2130969403, 2130969404, 2130969571, 2130969765,
            2130969785};

    /**
     * Holds the same six ids in the same order as StateListDrawable, but as a separate array
     * object. Editing an entry in one does not change the other, so the two can drift apart if
     * only one is updated.
     */
    public static int[] Styleable2 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Its id 16843161 is at index 1 here but at index 0 in Styleable4 and StateListDrawableItem.
     */
    public static int[] Styleable3 = {16842960, 16843161};

    public static int[] Styleable4 = {16843161, 16843849, 16843850, 16843851};

    /**
     * Nine ids in rising order, starting with three smaller ids and then six larger ones. Fields
     * Styleable5_0 through Styleable5_8 cover every position, 0 through 8.
     */
    public static int[] Styleable5 = {16842964, 16843919, 16844096, 2130969058, 2130969089, 2130969392, 2130969393,
            2130969394, 2130969862};

    /**
     * Has no initializer, so Java gives it the default value 0, the same as writing = 0. Every
     * field of the form name_0 below that lacks an initializer works the same way.
     */
    public static int Styleable5_0;

    public static int Styleable5_1 = 1;

    public static int Styleable5_2 = 2;

    public static int Styleable5_3 = 3;

    public static int Styleable5_4 = 4;

    public static int Styleable5_5 = 5;

    public static int Styleable5_6 = 6;

    public static int Styleable5_7 = 7;

    /**
     * The last valid index, because the array has nine entries; Styleable5[8] is 2130969862. If an
     * id is added at the end of the array, no field exists for index 9 until one is declared.
     */
    public static int Styleable5_8 = 8;

    public static int[] Styleable6 = {2130969853, 2130969854, 2130969858, 2130969859};

    /**
     * Three ids with a field for each position; Styleable7_2 selects 2130969390.
     */
    public static int[] Styleable7 = {2130969388, 2130969389, 2130969390};

    public static int Styleable7_0;

    public static int Styleable7_1 = 1;

    public static int Styleable7_2 = 2;

    /**
     * Another zero-length array. Unlike most of the sets, it has no index fields, and every index
     * read throws.
     */
    public static int[] Styleable8 = new int[0];

    public static int[] Styleable9 = {16843033, 2130969840, 2130970014, 2130970015};

    public static int[] Styleable10 = {16843074, 2130970007, 2130970008, 2130970009};

    public static int[] Styleable11 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Twenty-two ids, with no index fields. Four of its ids, 2130969167, 2130969177, 2130969922
     * and 2130969977, also end TextAppearance, but they sit at positions 16, 17, 20 and 21 here
     * instead of 12 through 15 there.
     */
    public static int[] Styleable12 = {16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130969037,
            2130969038, 2130969039, 2130969040, 2130969042, 2130969043, 2130969044, 2130969045, 2130969062, 2130969131,
            2130969167, 2130969177, 2130969312, 2130969396, 2130969922, 2130969977};

    /**
     * A large set with no index fields declared in this class. Inserting or removing an id shifts
     * the slot of every later id by one.
     */
    public static int[] Styleable13 = {16842839, 16842926, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
            2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616,
            2130968623, 2130968628, 2130968629, 2130968630, 2130968631, 2130968655, 2130968717, 2130968737, 2130968738,
            2130968739, 2130968740, 2130968741, 2130968750, 2130968751, 2130968793, 2130968804, 2130968860, 2130968861,
            2130968862, 2130968864, 2130968865, 2130968866, 2130968867, 2130968892, 2130968894, 2130968916, 2130968960,
            2130969021, 2130969022, 2130969023, 2130969027, 2130969032, 2130969050, 2130969051, 2130969055, 2130969056,
            2130969057, 2130969226, 2130969244, 2130969399, 2130969400, 2130969401, 2130969402, 2130969405, 2130969406,
            2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969605, 2130969606,
            2130969607, 2130969638, 2130969640, 2130969656, 2130969658, 2130969659, 2130969660, 2130969707, 2130969710,
            2130969711, 2130969712, 2130969828, 2130969829, 2130969886, 2130969945, 2130969947, 2130969948, 2130969949,
            2130969951, 2130969952, 2130969953, 2130969954, 2130969965, 2130969966, 2130970034, 2130970035, 2130970038,
            2130970039, 2130970107, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129,
            2130970130, 2130970131, 2130970132};

    /**
     * Twenty-seven ids, and fields Styleable14_0 through Styleable14_26 name every position. The
     * index fields must change along with any edit to this array.
     */
    public static int[] Styleable14 = {2130968653, 2130968667, 2130968678, 2130968679, 2130968680, 2130968681,
            2130968682, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691,
            2130968692, 2130968693, 2130968694, 2130969228, 2130969229, 2130969311, 2130969501, 2130969505, 2130969584,
            2130969586, 2130970105, 2130970106};

    /**
     * Defaults to 0, so it selects the first id, 2130968653.
     */
    public static int Styleable14_0;

    public static int Styleable14_1 = 1;

    public static int Styleable14_2 = 2;

    public static int Styleable14_3 = 3;

    public static int Styleable14_4 = 4;

    public static int Styleable14_5 = 5;

    public static int Styleable14_6 = 6;

    public static int Styleable14_7 = 7;

    public static int Styleable14_8 = 8;

    public static int Styleable14_9 = 9;

    public static int Styleable14_10 = 10;

    public static int Styleable14_11 = 11;

    public static int Styleable14_12 = 12;

    public static int Styleable14_13 = 13;

    public static int Styleable14_14 = 14;

    public static int Styleable14_15 = 15;

    public static int Styleable14_16 = 16;

    public static int Styleable14_17 = 17;

    public static int Styleable14_18 = 18;

    public static int Styleable14_19 = 19;

    public static int Styleable14_20 = 20;

    public static int Styleable14_21 = 21;

    public static int Styleable14_22 = 22;

    public static int Styleable14_23 = 23;

    public static int Styleable14_24 = 24;

    public static int Styleable14_25 = 25;

    public static int Styleable14_26 = 26;

    /**
     * Ten ids, but the index fields start at Styleable15_1. Position 0, which holds 16843065, has
     * no named field here.
     */
    public static int[] Styleable15 = {16843065, 2130969215, 2130969252, 2130969257, 2130969515, 2130969757, 2130969759,
            2130970048, 2130970051, 2130970058};

    public static int Styleable15_1 = 1;

    public static int Styleable15_2 = 2;

    public static int Styleable15_3 = 3;

    public static int Styleable15_4 = 4;

    public static int Styleable15_5 = 5;

    public static int Styleable15_6 = 6;

    public static int Styleable15_7 = 7;

    public static int Styleable15_8 = 8;

    public static int Styleable15_9 = 9;

    public static int[] Styleable16 = {2130968627, 2130968676, 2130969058, 2130969107, 2130969108, 2130969109, 2130969110,
            2130969111, 2130969112, 2130969113, 2130969219, 2130969510, 2130969575, 2130969597, 2130969599, 2130969600,
            2130969673};

    /**
     * Five ids, but fields are declared only for positions 0 through 2. Positions 3 and 4, which
     * hold 2130969721 and 2130969729, have no named field.
     */
    public static int[] Styleable17 = {16843072, 2130968935, 2130969274, 2130969721, 2130969729};

    public static int Styleable17_0;

    public static int Styleable17_1 = 1;

    public static int Styleable17_2 = 2;

    /**
     * Twenty-four ids, the first three smaller than the rest. Fields cover positions 0 through 21
     * and 23; position 22 has no named field.
     */
    public static int[] Styleable18 = {16843039, 16843040, 16843840, 2130968676, 2130968703, 2130968704, 2130968705,
            2130968706, 2130968707, 2130968709, 2130968710, 2130968711, 2130968712, 2130969188, 2130969441, 2130969442,
            2130969443, 2130969597, 2130969599, 2130969600, 2130969604, 2130969721, 2130969729, 2130969753};

    public static int Styleable18_0;

    public static int Styleable18_1 = 1;

    public static int Styleable18_2 = 2;

    public static int Styleable18_3 = 3;

    public static int Styleable18_4 = 4;

    public static int Styleable18_5 = 5;

    public static int Styleable18_6 = 6;

    public static int Styleable18_7 = 7;

    public static int Styleable18_8 = 8;

    public static int Styleable18_9 = 9;

    public static int Styleable18_10 = 10;

    public static int Styleable18_11 = 11;

    public static int Styleable18_12 = 12;

    public static int Styleable18_13 = 13;

    public static int Styleable18_14 = 14;

    public static int Styleable18_15 = 15;

    public static int Styleable18_16 = 16;

    public static int Styleable18_17 = 17;

    public static int Styleable18_18 = 18;

    public static int Styleable18_19 = 19;

    public static int Styleable18_20 = 20;

    public static int Styleable18_21 = 21;

    /**
     * Comes straight after Styleable18_21 and selects the final entry, Styleable18[23] =
     * 2130969729.
     */
    public static int Styleable18_23 = 23;

    public static int[] Styleable19 = {2130968632};

    public static int[] Styleable20 = {2130969655, 2130969752};

    /**
     * Thirteen ids, of which only position 3 has a named field.
     */
    public static int[] Styleable21 = {16843071, 16843072, 2130968765, 2130968766, 2130968767, 2130968771, 2130968772,
            2130968775, 2130968951, 2130968952, 2130968954, 2130968955, 2130968957};

    /**
     * Selects Styleable21[3] = 2130968766, the second id after the two small ones at the start.
     */
    public static int Styleable21_3 = 3;

    public static int[] Styleable22 = {2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783,
            2130968784, 2130968785, 2130968786, 2130968787};

    /**
     * The only field for the eleven-id Styleable22. It defaults to 0, so it selects 2130968777.
     */
    public static int Styleable22_0;

    /**
     * Four ids with no index fields.
     */
    public static int[] Styleable23 = {16843016, 2130968790, 2130968791, 2130968792};

    /**
     * Forty-two ids, so valid positions run from 0 to 41. The first seven ids are small and the
     * rest are large, all in rising order. Index fields below cover every position except 38.
     */
    public static int[] Styleable24 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968796,
            2130968797, 2130968801, 2130968802, 2130968805, 2130968806, 2130968807, 2130968809, 2130968810, 2130968811,
            2130968812, 2130968813, 2130968814, 2130968815, 2130968820, 2130968821, 2130968822, 2130968824, 2130968840,
            2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130969074, 2130969216, 2130969232,
            2130969236, 2130969687, 2130969721, 2130969729, 2130969762, 2130969967, 2130969982};

    public static int Styleable24_0;

    public static int Styleable24_1 = 1;

    public static int Styleable24_2 = 2;

    public static int Styleable24_3 = 3;

    public static int Styleable24_4 = 4;

    public static int Styleable24_5 = 5;

    public static int Styleable24_6 = 6;

    public static int Styleable24_7 = 7;

    public static int Styleable24_8 = 8;

    public static int Styleable24_9 = 9;

    public static int Styleable24_10 = 10;

    public static int Styleable24_11 = 11;

    public static int Styleable24_12 = 12;

    public static int Styleable24_13 = 13;

    public static int Styleable24_14 = 14;

    public static int Styleable24_15 = 15;

    public static int Styleable24_16 = 16;

    public static int Styleable24_17 = 17;

    public static int Styleable24_18 = 18;

    public static int Styleable24_19 = 19;

    public static int Styleable24_20 = 20;

    public static int Styleable24_21 = 21;

    public static int Styleable24_22 = 22;

    public static int Styleable24_23 = 23;

    public static int Styleable24_24 = 24;

    public static int Styleable24_25 = 25;

    public static int Styleable24_26 = 26;

    public static int Styleable24_27 = 27;

    public static int Styleable24_28 = 28;

    public static int Styleable24_29 = 29;

    public static int Styleable24_30 = 30;

    public static int Styleable24_31 = 31;

    public static int Styleable24_32 = 32;

    public static int Styleable24_33 = 33;

    public static int Styleable24_34 = 34;

    public static int Styleable24_35 = 35;

    public static int Styleable24_36 = 36;

    public static int Styleable24_37 = 37;

    /**
     * Jumps from 37 to 39. Styleable24[38], which holds 2130969729, is still in the array, but no
     * field names it.
     */
    public static int Styleable24_39 = 39;

    public static int Styleable24_40 = 40;

    /**
     * The last valid index of Styleable24; it selects 2130969982.
     */
    public static int Styleable24_41 = 41;

    /**
     * Seven ids with fields for all seven positions, 0 through 6.
     */
    public static int[] Styleable25 = {2130968795, 2130968816, 2130968817, 2130968818, 2130969718, 2130969786, 2130969787};

    public static int Styleable25_0;

    public static int Styleable25_1 = 1;

    public static int Styleable25_2 = 2;

    public static int Styleable25_3 = 3;

    public static int Styleable25_4 = 4;

    public static int Styleable25_5 = 5;

    public static int Styleable25_6 = 6;

    /**
     * Three ids with a field for each position. The same pattern holds for Styleable27 and
     * Styleable28 below.
     */
    public static int[] Styleable26 = {2130969253, 2130969255, 2130969256};

    public static int Styleable26_0;

    public static int Styleable26_1 = 1;

    public static int Styleable26_2 = 2;

    public static int[] Styleable27 = {2130968836, 2130968839};

    public static int Styleable27_0;

    public static int Styleable27_1 = 1;

    public static int[] Styleable28 = {2130968837, 2130969479, 2130969719};

    public static int Styleable28_0;

    public static int Styleable28_1 = 1;

    public static int Styleable28_2 = 2;

    /**
     * Twenty-four ids with fields Styleable29_0 through Styleable29_23 for every position.
     * Styleable29_23 selects the last id, 2130970033.
     */
    public static int[] Styleable29 = {2130968851, 2130968852, 2130968853, 2130968958, 2130969091, 2130969092, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969106, 2130969179, 2130969504, 2130969695,
            2130969697, 2130969863, 2130970017, 2130970019, 2130970020, 2130970027, 2130970030, 2130970033};

    public static int Styleable29_0;

    public static int Styleable29_1 = 1;

    public static int Styleable29_2 = 2;

    public static int Styleable29_3 = 3;

    public static int Styleable29_4 = 4;

    public static int Styleable29_5 = 5;

    public static int Styleable29_6 = 6;

    public static int Styleable29_7 = 7;

    public static int Styleable29_8 = 8;

    public static int Styleable29_9 = 9;

    public static int Styleable29_10 = 10;

    public static int Styleable29_11 = 11;

    public static int Styleable29_12 = 12;

    public static int Styleable29_13 = 13;

    public static int Styleable29_14 = 14;

    public static int Styleable29_15 = 15;

    public static int Styleable29_16 = 16;

    public static int Styleable29_17 = 17;

    public static int Styleable29_18 = 18;

    public static int Styleable29_19 = 19;

    public static int Styleable29_20 = 20;

    public static int Styleable29_21 = 21;

    public static int Styleable29_22 = 22;

    public static int Styleable29_23 = 23;

    /**
     * Two ids with fields 0 and 1, the same as Styleable45 further down.
     */
    public static int[] Styleable30 = {2130969326, 2130969327};

    public static int Styleable30_0;

    public static int Styleable30_1 = 1;

    /**
     * Five ids with no index fields.
     */
    public static int[] Styleable31 = {16843173, 16843551, 16844359, 2130968633, 2130969307};

    public static int[] Styleable32 = {16843015, 2130968742, 2130968752, 2130968753};

    /**
     * A long set whose many ids also appear, in long runs, in Styleable34, Styleable36 and
     * Styleable60. Because each of those arrays has different ids before the shared runs, the same
     * id falls at a different position in each one.
     */
    public static int[] Styleable33 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968638, 2130968641,
            2130968698, 2130968699, 2130968700, 2130968789, 2130968940, 2130968941, 2130969036, 2130969147, 2130969148,
            2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969206, 2130969328,
            2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
            2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
            2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
            2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
            2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
            2130969386, 2130969391, 2130969565, 2130969566, 2130969613, 2130969621, 2130969631, 2130969650, 2130969651,
            2130969652, 2130970061, 2130970063, 2130970065, 2130970112};

    /**
     * Overlaps heavily with Styleable33 but has other leading ids, so its positions do not line up
     * with Styleable33's. No index fields are declared for it.
     */
    public static int[] Styleable34 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
            16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968698, 2130968699, 2130968700, 2130968789,
            2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968937, 2130968940, 2130968941, 2130969147,
            2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
            2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969206,
            2130969320, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
            2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
            2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
            2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371,
            2130969372, 2130969373, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381,
            2130969382, 2130969383, 2130969386, 2130969387, 2130969391};

    /**
     * Two ids with no index fields.
     */
    public static int[] Styleable35 = {2130968943, 2130969626};

    /**
     * Follows the same layout as Styleable33, with a few ids added or left out. Each such
     * difference shifts every later position, so an index must be worked out against this array
     * itself.
     */
    public static int[] Styleable36 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968638, 2130968641, 2130968698, 2130968699, 2130968700, 2130968789, 2130968936, 2130968940, 2130968941,
            2130969019, 2130969036, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163,
            2130969164, 2130969165, 2130969206, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
            2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
            2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969370, 2130969371,
            2130969372, 2130969373, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381,
            2130969382, 2130969383, 2130969386, 2130969391, 2130969565, 2130969566, 2130969613, 2130969621, 2130969631,
            2130969652, 2130969851, 2130970063, 2130970065};

    public static int[] Styleable37 = {2130969306, 2130969861};

    /**
     * Seven ids; this class declares no index fields for them.
     */
    public static int[] CoordinatorLayout_Layout = {16842931, 2130969323, 2130969324, 2130969325, 2130969374, 2130969384,
            2130969385};

    /**
     * Eleven ids with no index fields.
     */
    public static int[] Styleable38 = {2130968652, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998,
            2130969000, 2130969001, 2130969002, 2130969512};

    public static int[] Styleable39 = {2130968649, 2130968650, 2130968695, 2130968859, 2130969041, 2130969187, 2130969827,
            2130969988};

    /**
     * A single-id set; the id 2130969058 also appears at index 1 in Styleable41 and index 3 in
     * Styleable5.
     */
    public static int[] Styleable40 = {2130969058};

    /**
     * Seven ids, with fields for positions 0 and 2 through 6; position 1, which holds 2130969058,
     * has no named field.
     */
    public static int[] Styleable41 = {2130968850, 2130969058, 2130969099, 2130969100, 2130969216, 2130969762, 2130969775};

    public static int Styleable41_0;

    public static int Styleable41_2 = 2;

    public static int Styleable41_3 = 3;

    public static int Styleable41_4 = 4;

    public static int Styleable41_5 = 5;

    public static int Styleable41_6 = 6;

    /**
     * Two ids with fields 0 and 1. Its first id, 2130968701, is also the only entry of
     * Styleable44, and it is at index 0 in both arrays.
     */
    public static int[] Styleable42 = {2130968701, 2130968702};

    public static int Styleable42_0;

    public static int Styleable42_1 = 1;

    /**
     * Seventeen ids. Fields cover positions 0 through 12, 15 and 16; positions 13 and 14, which
     * hold 2130969721 and 2130969729, have no named field.
     */
    public static int[] Styleable43 = {16842766, 2130968676, 2130968677, 2130968716, 2130969058, 2130969074, 2130969114,
            2130969115, 2130969216, 2130969230, 2130969503, 2130969645, 2130969687, 2130969721, 2130969729, 2130969762,
            2130970098};

    public static int Styleable43_0;

    public static int Styleable43_1 = 1;

    public static int Styleable43_2 = 2;

    public static int Styleable43_3 = 3;

    public static int Styleable43_4 = 4;

    public static int Styleable43_5 = 5;

    public static int Styleable43_6 = 6;

    public static int Styleable43_7 = 7;

    public static int Styleable43_8 = 8;

    public static int Styleable43_9 = 9;

    public static int Styleable43_10 = 10;

    public static int Styleable43_11 = 11;

    public static int Styleable43_12 = 12;

    public static int Styleable43_15 = 15;

    public static int Styleable43_16 = 16;

    public static int[] Styleable44 = {2130968701};

    /**
     * Defaults to 0, the only valid index of the one-id Styleable44.
     */
    public static int Styleable44_0;

    public static int[] Styleable45 = {2130969292, 2130969397};

    public static int Styleable45_0;

    public static int Styleable45_1 = 1;

    /**
     * Eight ids with consecutive values from 2130969168 to 2130969175, and no index fields.
     */
    public static int[] Styleable46 = {2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
            2130969175};

    public static int[] Styleable47 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969166, 2130969176,
            2130969177, 2130969178, 2130970070};

    /**
     * Three ids with fields 0, 1 and 2.
     */
    public static int[] Styleable48 = {16843017, 16843264, 2130969181};

    public static int Styleable48_0;

    public static int Styleable48_1 = 1;

    public static int Styleable48_2 = 2;

    /**
     * Shares two ids with Styleable50 on the next line. 16842961 is at index 2 here but at index 1
     * there, because Styleable50 omits 16842960.
     */
    public static int[] Styleable49 = {16842755, 16842960, 16842961};

    public static int[] Styleable50 = {16842755, 16842961};

    /**
     * Twelve ids with no index fields. Styleable52 and Styleable31 share its first value,
     * 16843173, only where noted.
     */
    public static int[] Styleable51 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};

    public static int[] Styleable52 = {16843173, 16844052};

    /**
     * Fourteen ids with no index fields.
     */
    public static int[] Styleable53 = {2130968635, 2130968713, 2130968735, 2130968959, 2130968986, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969595, 2130969689, 2130969690, 2130969692, 2130970116};

    public static int[] Styleable54 = {2130969441, 2130969442, 2130969443, 2130969597, 2130969599, 2130969600, 2130969602,
            2130969604};

    public static int[] Styleable55 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968992, 2130969184, 2130969565, 2130969567, 2130970061,
            2130970063, 2130970065};

    /**
     * Differs from Styleable58 only near the end. After the shared first sixteen ids, this array
     * has 2130970118 at index 16, while Styleable58 puts 2130970117 there and moves 2130970118 to
     * index 17.
     */
    public static int[] Styleable56 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968992, 2130969184, 2130969565, 2130969567, 2130970063, 2130970065, 2130970118,
            2130970119, 2130970120, 2130970121, 2130970122};

    /**
     * Twelve ids with no index fields.
     */
    public static int[] Styleable57 = {2130968992, 2130969036, 2130969184, 2130969304, 2130969567, 2130969613, 2130969616,
            2130969617, 2130969618, 2130969619, 2130969788, 2130970063};

    public static int[] Styleable58 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968992, 2130969184, 2130969565, 2130969567, 2130970063, 2130970065, 2130970117,
            2130970118, 2130970119, 2130970120, 2130970121};

    public static int[] Styleable59 = {2130969184, 2130969567, 2130969568, 2130969569, 2130969587, 2130969589, 2130969590,
            2130970067, 2130970068, 2130970069, 2130970109, 2130970110, 2130970111};

    /**
     * Reuses a long run of ids also found in Styleable33, Styleable34 and Styleable36, but with
     * fewer leading ids, so its positions differ from theirs.
     */
    public static int[] Styleable60 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130968698, 2130968699, 2130968700, 2130968789, 2130968940, 2130968941, 2130969206, 2130969328,
            2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
            2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
            2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969363, 2130969364, 2130969365,
            2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969375,
            2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969386,
            2130969391, 2130969502, 2130969507, 2130969514, 2130969518};

    /**
     * Nine ids with no index fields.
     */
    public static int[] Styleable61 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969025, 2130969030,
            2130969508, 2130969760};

    public static int[] Styleable62 = {16842931, 16842996, 16842997, 16843137};

    /**
     * Three ids with a field for each position; Styleable63_2 selects 2130970057.
     */
    public static int[] Styleable63 = {2130969250, 2130969254, 2130970057};

    public static int Styleable63_0;

    public static int Styleable63_1 = 1;

    public static int Styleable63_2 = 2;

    public static int[] Styleable64 = {16843436, 16843437};

    /**
     * Five ids with fields 0 through 4; Styleable65_4 selects 2130968676.
     */
    public static int[] Styleable65 = {2130968669, 2130968670, 2130968671, 2130968672, 2130968676};

    public static int Styleable65_0;

    public static int Styleable65_1 = 1;

    public static int Styleable65_2 = 2;

    public static int Styleable65_3 = 3;

    public static int Styleable65_4 = 4;

    public static int[] Styleable66 = {2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456};

    /**
     * Seven ids with fields for all seven positions.
     */
    public static int[] Styleable67 = {16843296, 16843916, 2130969049, 2130969781, 2130969782, 2130969783, 2130969784};

    public static int Styleable67_0;

    public static int Styleable67_1 = 1;

    public static int Styleable67_2 = 2;

    public static int Styleable67_3 = 3;

    public static int Styleable67_4 = 4;

    public static int Styleable67_5 = 5;

    public static int Styleable67_6 = 6;

    /**
     * Twenty-two ids. Fields cover positions 0 through 16 and 19 through 21; positions 17 and 18,
     * which hold 2130969721 and 2130969729, have no named field.
     */
    public static int[] Styleable68 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968676, 2130968677,
            2130968969, 2130969058, 2130969231, 2130969233, 2130969234, 2130969235, 2130969237, 2130969238, 2130969687,
            2130969721, 2130969729, 2130969864, 2130969865, 2130970032};

    public static int Styleable68_0;

    public static int Styleable68_1 = 1;

    public static int Styleable68_2 = 2;

    public static int Styleable68_3 = 3;

    public static int Styleable68_4 = 4;

    public static int Styleable68_5 = 5;

    public static int Styleable68_6 = 6;

    public static int Styleable68_7 = 7;

    public static int Styleable68_8 = 8;

    public static int Styleable68_9 = 9;

    public static int Styleable68_10 = 10;

    public static int Styleable68_11 = 11;

    public static int Styleable68_12 = 12;

    public static int Styleable68_13 = 13;

    public static int Styleable68_14 = 14;

    public static int Styleable68_15 = 15;

    public static int Styleable68_16 = 16;

    public static int Styleable68_19 = 19;

    public static int Styleable68_20 = 20;

    public static int Styleable68_21 = 21;

    /**
     * Four ids with fields 0 through 3.
     */
    public static int[] Styleable69 = {16842766, 2130968794, 2130969718, 2130969787};

    public static int Styleable69_0;

    public static int Styleable69_1 = 1;

    public static int Styleable69_2 = 2;

    public static int Styleable69_3 = 3;

    /**
     * Eleven ids. Fields cover positions 1 through 5 and 7 through 10; positions 0 and 6 have no
     * named field.
     */
    public static int[] Styleable70 = {16843277, 2130968676, 2130969006, 2130969007, 2130969008, 2130969009, 2130969581,
            2130969657, 2130970134, 2130970135, 2130970136};

    public static int Styleable70_1 = 1;

    public static int Styleable70_2 = 2;

    public static int Styleable70_3 = 3;

    public static int Styleable70_4 = 4;

    public static int Styleable70_5 = 5;

    public static int Styleable70_7 = 7;

    public static int Styleable70_8 = 8;

    public static int Styleable70_9 = 9;

    public static int Styleable70_10 = 10;

    /**
     * Ten ids, four small and six large, with fields for every position from 0 to 9.
     */
    public static int[] Styleable71 = {16843191, 16843192, 16843193, 16843194, 2130969272, 2130969285, 2130969286,
            2130969293, 2130969294, 2130969299};

    public static int Styleable71_0;

    public static int Styleable71_1 = 1;

    public static int Styleable71_2 = 2;

    public static int Styleable71_3 = 3;

    public static int Styleable71_4 = 4;

    public static int Styleable71_5 = 5;

    public static int Styleable71_6 = 6;

    public static int Styleable71_7 = 7;

    public static int Styleable71_8 = 8;

    public static int Styleable71_9 = 9;

    /**
     * Thirteen ids. Fields run from 0 to 7 and then jump to 11 and 12, so positions 8, 9 and 10
     * have no named field.
     */
    public static int[] Styleable72 = {16843237, 2130968768, 2130968796, 2130968798, 2130968799, 2130968800, 2130968801,
            2130969687, 2130969721, 2130969729, 2130969855, 2130969864, 2130969865};

    public static int Styleable72_0;

    public static int Styleable72_1 = 1;

    public static int Styleable72_2 = 2;

    public static int Styleable72_3 = 3;

    public static int Styleable72_4 = 4;

    public static int Styleable72_5 = 5;

    public static int Styleable72_6 = 6;

    public static int Styleable72_7 = 7;

    public static int Styleable72_11 = 11;

    public static int Styleable72_12 = 12;

    /**
     * Eleven ids. Fields cover every position except 5, which holds 2130968752.
     */
    public static int[] Styleable73 = {16843015, 2130968742, 2130968744, 2130968746, 2130968747, 2130968752, 2130968788,
            2130968803, 2130969077, 2130969084, 2130970100};

    public static int Styleable73_0;

    public static int Styleable73_1 = 1;

    public static int Styleable73_2 = 2;

    public static int Styleable73_3 = 3;

    public static int Styleable73_4 = 4;

    public static int Styleable73_6 = 6;

    public static int Styleable73_7 = 7;

    public static int Styleable73_8 = 8;

    public static int Styleable73_9 = 9;

    public static int Styleable73_10 = 10;

    public static int[] Styleable74 = {2130969856, 2130969857};

    /**
     * Five ids, but fields go only up to Styleable75_3. The last id, 2130969313 at index 4, has no
     * named field.
     */
    public static int[] Styleable75 = {2130969026, 2130969028, 2130969029, 2130969031, 2130969313};

    public static int Styleable75_0;

    public static int Styleable75_1 = 1;

    public static int Styleable75_2 = 2;

    public static int Styleable75_3 = 3;

    public static int[] Styleable76 = {2130968752, 2130970100};

    public static int Styleable76_0;

    public static int Styleable76_1 = 1;

    /**
     * Two ids with fields 0 and 1. The same two ids appear as a pair in many other arrays here,
     * always in this order but at different positions.
     */
    public static int[] Styleable77 = {2130969721, 2130969729};

    public static int Styleable77_0;

    public static int Styleable77_1 = 1;

    public static int[] Styleable78 = {2130969992, 2130969993, 2130969994, 2130969995, 2130970052, 2130970053, 2130970054};

    /**
     * Differs from Styleable80 only at index 0. Fields 1 and 2 pick the same ids in both arrays;
     * field 0 picks a different one.
     */
    public static int[] Styleable79 = {16843958, 16844159, 2130969396};

    public static int Styleable79_0;

    public static int Styleable79_1 = 1;

    public static int Styleable79_2 = 2;

    public static int[] Styleable80 = {16842804, 16844159, 2130969396};

    public static int Styleable80_0;

    public static int Styleable80_1 = 1;

    public static int Styleable80_2 = 2;

    /**
     * Three ids with fields 0 through 2.
     */
    public static int[] Styleable81 = {2130968676, 2130968838, 2130969305};

    public static int Styleable81_0;

    public static int Styleable81_1 = 1;

    public static int Styleable81_2 = 2;

    /**
     * Five ids with fields 0 through 4; Styleable82_4 selects 2130970018.
     */
    public static int[] Styleable82 = {2130969416, 2130969418, 2130969575, 2130969873, 2130970018};

    public static int Styleable82_0;

    public static int Styleable82_1 = 1;

    public static int Styleable82_2 = 2;

    public static int Styleable82_3 = 3;

    public static int Styleable82_4 = 4;

    /**
     * Six ids with no index fields.
     */
    public static int[] Styleable83 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    /**
     * Twenty-three ids with no index fields.
     */
    public static int[] Styleable84 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968597, 2130968617, 2130968619, 2130968634, 2130968944,
            2130969237, 2130969238, 2130969585, 2130969758, 2130970041};

    public static int[] Styleable85 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969644,
            2130969866};

    public static int[] Styleable86 = {2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524};

    public static int[] Styleable87 = {2130968638, 2130968641, 2130969036, 2130969564, 2130969566, 2130969613, 2130969650,
            2130969651, 2130969652, 2130970063};

    public static int[] Styleable88 = {2130969588, 2130969591};

    public static int[] Styleable89 = {2130968646, 2130968987, 2130969320, 2130969525, 2130969565, 2130969763};

    public static int[] Styleable90 = {2130969010, 2130969321};

    public static int[] Styleable91 = {2130969919, 2130969920, 2130969921};

    /**
     * Five ids with a field for each position 0 through 4.
     */
    public static int[] Styleable92 = {16843093, 16843097, 16843173, 2130969440, 2130969721};

    public static int Styleable92_0;

    public static int Styleable92_1 = 1;

    public static int Styleable92_2 = 2;

    public static int Styleable92_3 = 3;

    public static int Styleable92_4 = 4;

    /**
     * Sixteen ids with fields Styleable93_0 through Styleable93_15, one for each position.
     */
    public static int[] Styleable93 = {2130968620, 2130968676, 2130969058, 2130969270, 2130969271, 2130969276, 2130969277,
            2130969282, 2130969283, 2130969284, 2130969296, 2130969297, 2130969298, 2130969299, 2130969310, 2130969509};

    public static int Styleable93_0;

    public static int Styleable93_1 = 1;

    public static int Styleable93_2 = 2;

    public static int Styleable93_3 = 3;

    public static int Styleable93_4 = 4;

    public static int Styleable93_5 = 5;

    public static int Styleable93_6 = 6;

    public static int Styleable93_7 = 7;

    public static int Styleable93_8 = 8;

    public static int Styleable93_9 = 9;

    public static int Styleable93_10 = 10;

    public static int Styleable93_11 = 11;

    public static int Styleable93_12 = 12;

    public static int Styleable93_13 = 13;

    public static int Styleable93_14 = 14;

    public static int Styleable93_15 = 15;

    public static int[] Styleable94 = {2130969209, 2130969279, 2130969511, 2130969597, 2130969602, 2130969604, 2130969721,
            2130969729};

    /**
     * Thirty-six ids, four small ones followed by large ones, with no index fields.
     */
    public static int[] Styleable95 = {16842931, 16842964, 16842973, 16843039, 2130968719, 2130969028, 2130969029,
            2130969047, 2130969058, 2130969209, 2130969271, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969295,
            2130969297, 2130969299, 2130969300, 2130969509, 2130969721, 2130969729, 2130969867, 2130969868, 2130969869,
            2130969870, 2130970042};

    public static int[] Styleable96 = {2130968835, 2130969917};

    public static int[] Styleable97 = {2130968654, 2130969033, 2130969034, 2130969035, 2130969395, 2130969498, 2130969506,
            2130969570, 2130969579, 2130969593, 2130969688, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839,
            2130970043, 2130970044, 2130970045};

    /**
     * Three ids with no index fields.
     */
    public static int[] PopupWindow = {16843126, 16843465, 2130969594};

    public static int[] Styleable98 = {2130969852};

    public static int[] Styleable99 = {16842972, 16843551, 2130969362, 2130969565, 2130970112};

    /**
     * A single id with a field, Styleable100_0, that defaults to 0.
     */
    public static int[] Styleable100 = {2130969479};

    public static int Styleable100_0;

    public static int[] Styleable101 = {2130969516, 2130970104};

    public static int[] Styleable102 = {2130969596, 2130969603};

    /**
     * Twelve ids, but only position 0, holding 16842948, has a named field.
     */
    public static int[] Styleable103 = {16842948, 16842987, 16842993, 2130969116, 2130969117, 2130969118, 2130969119,
            2130969120, 2130969322, 2130969680, 2130969793, 2130969841};

    public static int Styleable103_0;

    public static int[] Styleable104 = {2130969259};

    public static int[] Styleable105 = {2130968708};

    public static int Styleable105_0;

    /**
     * Thirteen ids with no index fields.
     */
    public static int[] Styleable106 = {16842804, 16843087, 16843088, 2130968676, 2130969011, 2130969014, 2130969058,
            2130969180, 2130969217, 2130969575, 2130969864, 2130969865, 2130970016};

    /**
     * Twenty-nine ids with no index fields.
     */
    public static int[] Styleable107 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639,
            2130968640, 2130968656, 2130968665, 2130968676, 2130968840, 2130968933, 2130969013, 2130969189, 2130969209,
            2130969217, 2130969239, 2130969319, 2130969653, 2130969654, 2130969704, 2130969705, 2130969706, 2130969871,
            2130969882, 2130970099, 2130970114};

    /**
     * Ten ids with fields for all ten positions; Styleable108_9 selects 2130968974.
     */
    public static int[] Styleable108 = {2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968970,
            2130968971, 2130968972, 2130968973, 2130968974};

    public static int Styleable108_0;

    public static int Styleable108_1 = 1;

    public static int Styleable108_2 = 2;

    public static int Styleable108_3 = 3;

    public static int Styleable108_4 = 4;

    public static int Styleable108_5 = 5;

    public static int Styleable108_6 = 6;

    public static int Styleable108_7 = 7;

    public static int Styleable108_8 = 8;

    public static int Styleable108_9 = 9;

    public static int[] Styleable109 = {2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956,
            2130968957, 2130969721, 2130969729, 2130969864, 2130969865};

    /**
     * Eight ids. Fields cover only positions 2 through 6; positions 0, 1 and 7 have no named
     * field.
     */
    public static int[] Styleable110 = {16843039, 16843040, 16843840, 2130968676, 2130968703, 2130968963, 2130969721,
            2130969729};

    public static int Styleable110_2 = 2;

    public static int Styleable110_3 = 3;

    public static int Styleable110_4 = 4;

    public static int Styleable110_5 = 5;

    public static int Styleable110_6 = 6;

    /**
     * Thirty ids. Fields cover position 0 and positions 2 through 29; position 1, which holds
     * 16842788, has no named field.
     */
    public static int[] Styleable111 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969207, 2130969208,
            2130969308, 2130969309, 2130969517, 2130969989, 2130969990, 2130969991, 2130969996, 2130969997, 2130969998,
            2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970010, 2130970011, 2130970012, 2130970048,
            2130970049, 2130970050, 2130970055, 2130970056, 2130970057};

    public static int Styleable111_0;

    public static int Styleable111_2 = 2;

    public static int Styleable111_3 = 3;

    public static int Styleable111_4 = 4;

    public static int Styleable111_5 = 5;

    public static int Styleable111_6 = 6;

    public static int Styleable111_7 = 7;

    public static int Styleable111_8 = 8;

    public static int Styleable111_9 = 9;

    public static int Styleable111_10 = 10;

    public static int Styleable111_11 = 11;

    public static int Styleable111_12 = 12;

    public static int Styleable111_13 = 13;

    public static int Styleable111_14 = 14;

    public static int Styleable111_15 = 15;

    public static int Styleable111_16 = 16;

    public static int Styleable111_17 = 17;

    public static int Styleable111_18 = 18;

    public static int Styleable111_19 = 19;

    public static int Styleable111_20 = 20;

    public static int Styleable111_21 = 21;

    public static int Styleable111_22 = 22;

    public static int Styleable111_23 = 23;

    public static int Styleable111_24 = 24;

    public static int Styleable111_25 = 25;

    public static int Styleable111_26 = 26;

    public static int Styleable111_27 = 27;

    public static int Styleable111_28 = 28;

    /**
     * The last valid index of Styleable111; it selects 2130970057.
     */
    public static int Styleable111_29 = 29;

    public static int[] Styleable112 = {2130969790, 2130969791, 2130969792};

    /**
     * Ten ids with fields 0 through 9 for every position.
     */
    public static int[] Styleable113 = {16843039, 2130968618, 2130968642, 2130968673, 2130968676, 2130968677, 2130969058,
            2130969499, 2130969721, 2130969729};

    public static int Styleable113_0;

    public static int Styleable113_1 = 1;

    public static int Styleable113_2 = 2;

    public static int Styleable113_3 = 3;

    public static int Styleable113_4 = 4;

    public static int Styleable113_5 = 5;

    public static int Styleable113_6 = 6;

    public static int Styleable113_7 = 7;

    public static int Styleable113_8 = 8;

    public static int Styleable113_9 = 9;

    /**
     * Five ids; this class declares no index fields for them.
     */
    public static int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130969639};

    public static int[] Styleable114 = {16842960, 2130968942};

    public static int[] StateListDrawable = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Its only id, 16843161, is at index 0 here and in Styleable4, but at index 1 in Styleable3.
     */
    public static int[] StateListDrawableItem = {16843161};

    public static int[] Styleable115 = {2130969015};

    /**
     * Fourteen ids with no index fields.
     */
    public static int[] SwitchCompat = {16843044, 16843045, 16843074, 2130969764, 2130969834, 2130969884, 2130969885,
            2130969887, 2130969999, 2130970000, 2130970001, 2130970047, 2130970059, 2130970060};

    public static int[] Styleable116 = {2130970100};

    /**
     * Unlike the numbered sets, its index fields carry descriptive names. The three fields below
     * pick positions 0, 1 and 2 in that order.
     */
    public static int[] TabItem = {16842754, 16842994, 16843087};

    /**
     * Defaults to 0, so it selects the first id, 16842754.
     */
    public static int TabItem_android_icon;

    public static int TabItem_android_layout = 1;

    public static int TabItem_android_text = 2;

    /**
     * Twenty-seven ids, mostly consecutive values from 2130969888 upward with a few skipped.
     * Fields Styleable117_0 through Styleable117_26 cover every position.
     */
    public static int[] Styleable117 = {2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893,
            2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902,
            2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969911, 2130969912,
            2130969914, 2130969915, 2130969916};

    public static int Styleable117_0;

    public static int Styleable117_1 = 1;

    public static int Styleable117_2 = 2;

    public static int Styleable117_3 = 3;

    public static int Styleable117_4 = 4;

    public static int Styleable117_5 = 5;

    public static int Styleable117_6 = 6;

    public static int Styleable117_7 = 7;

    public static int Styleable117_8 = 8;

    public static int Styleable117_9 = 9;

    public static int Styleable117_10 = 10;

    public static int Styleable117_11 = 11;

    public static int Styleable117_12 = 12;

    public static int Styleable117_13 = 13;

    public static int Styleable117_14 = 14;

    public static int Styleable117_15 = 15;

    public static int Styleable117_16 = 16;

    public static int Styleable117_17 = 17;

    public static int Styleable117_18 = 18;

    public static int Styleable117_19 = 19;

    public static int Styleable117_20 = 20;

    public static int Styleable117_21 = 21;

    public static int Styleable117_22 = 22;

    public static int Styleable117_23 = 23;

    public static int Styleable117_24 = 24;

    public static int Styleable117_25 = 25;

    public static int Styleable117_26 = 26;

    /**
     * Sixteen ids. The named fields below cover positions 0 through 10, 12 and 14; positions 11,
     * 13 and 15 have no field.
     */
    public static int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969167, 2130969177, 2130969922, 2130969977};

    /**
     * Defaults to 0, so it selects the first id, 16842901.
     */
    public static int TextAppearance_android_textSize;

    public static int TextAppearance_android_typeface = 1;

    public static int TextAppearance_android_textStyle = 2;

    public static int TextAppearance_android_textColor = 3;

    public static int TextAppearance_android_textColorHint = 4;

    public static int TextAppearance_android_textColorLink = 5;

    public static int TextAppearance_android_shadowColor = 6;

    public static int TextAppearance_android_shadowDx = 7;

    public static int TextAppearance_android_shadowDy = 8;

    public static int TextAppearance_android_shadowRadius = 9;

    public static int TextAppearance_android_fontFamily = 10;

    /**
     * Jumps over index 11 and selects TextAppearance[12] = 2130969167. It is only valid against
     * TextAppearance: the same id is at index 16 in Styleable12, where index 12 holds 2130969044.
     */
    public static int TextAppearance_textAllCaps = 12;

    /**
     * Selects TextAppearance[14] = 2130969922. Index 15, the last entry, has no named field.
     */
    public static int TextAppearance_typeface = 14;

    public static int[] Styleable118 = {2130969972};

    public static int Styleable118_0;

    /**
     * Seventy-four ids, so positions run from 0 to 73. Fields are declared for positions 0 through
     * 61 and 64 through 73.
     */
    public static int[] Styleable119 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968724,
            2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733,
            2130968734, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968988, 2130968989,
            2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969078,
            2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969085, 2130969086, 2130969090, 2130969211,
            2130969212, 2130969213, 2130969214, 2130969222, 2130969223, 2130969224, 2130969225, 2130969608, 2130969609,
            2130969610, 2130969611, 2130969612, 2130969623, 2130969624, 2130969625, 2130969641, 2130969642, 2130969643,
            2130969721, 2130969729, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850,
            2130969879, 2130969880, 2130969881};

    public static int Styleable119_0;

    public static int Styleable119_1 = 1;

    public static int Styleable119_2 = 2;

    public static int Styleable119_3 = 3;

    public static int Styleable119_4 = 4;

    public static int Styleable119_5 = 5;

    public static int Styleable119_6 = 6;

    public static int Styleable119_7 = 7;

    public static int Styleable119_8 = 8;

    public static int Styleable119_9 = 9;

    public static int Styleable119_10 = 10;

    public static int Styleable119_11 = 11;

    public static int Styleable119_12 = 12;

    public static int Styleable119_13 = 13;

    public static int Styleable119_14 = 14;

    public static int Styleable119_15 = 15;

    public static int Styleable119_16 = 16;

    public static int Styleable119_17 = 17;

    public static int Styleable119_18 = 18;

    public static int Styleable119_19 = 19;

    public static int Styleable119_20 = 20;

    public static int Styleable119_21 = 21;

    public static int Styleable119_22 = 22;

    public static int Styleable119_23 = 23;

    public static int Styleable119_24 = 24;

    public static int Styleable119_25 = 25;

    public static int Styleable119_26 = 26;

    public static int Styleable119_27 = 27;

    public static int Styleable119_28 = 28;

    public static int Styleable119_29 = 29;

    public static int Styleable119_30 = 30;

    public static int Styleable119_31 = 31;

    public static int Styleable119_32 = 32;

    public static int Styleable119_33 = 33;

    public static int Styleable119_34 = 34;

    public static int Styleable119_35 = 35;

    public static int Styleable119_36 = 36;

    public static int Styleable119_37 = 37;

    public static int Styleable119_38 = 38;

    public static int Styleable119_39 = 39;

    public static int Styleable119_40 = 40;

    public static int Styleable119_41 = 41;

    public static int Styleable119_42 = 42;

    public static int Styleable119_43 = 43;

    public static int Styleable119_44 = 44;

    public static int Styleable119_45 = 45;

    public static int Styleable119_46 = 46;

    public static int Styleable119_47 = 47;

    public static int Styleable119_48 = 48;

    public static int Styleable119_49 = 49;

    public static int Styleable119_50 = 50;

    public static int Styleable119_51 = 51;

    public static int Styleable119_52 = 52;

    public static int Styleable119_53 = 53;

    public static int Styleable119_54 = 54;

    public static int Styleable119_55 = 55;

    public static int Styleable119_56 = 56;

    public static int Styleable119_57 = 57;

    public static int Styleable119_58 = 58;

    public static int Styleable119_59 = 59;

    public static int Styleable119_60 = 60;

    public static int Styleable119_61 = 61;

    /**
     * Follows Styleable119_61. Positions 62 and 63, which hold 2130969721 and 2130969729, have no
     * named field.
     */
    public static int Styleable119_64 = 64;

    public static int Styleable119_65 = 65;

    public static int Styleable119_66 = 66;

    public static int Styleable119_67 = 67;

    public static int Styleable119_68 = 68;

    public static int Styleable119_69 = 69;

    public static int Styleable119_70 = 70;

    public static int Styleable119_71 = 71;

    public static int Styleable119_72 = 72;

    /**
     * The last valid index of Styleable119; it selects 2130969881.
     */
    public static int Styleable119_73 = 73;

    /**
     * Three ids with fields 0 through 2.
     */
    public static int[] Styleable120 = {16842804, 2130969072, 2130969073};

    public static int Styleable120_0;

    public static int Styleable120_1 = 1;

    public static int Styleable120_2 = 2;

    /**
     * Thirty ids with no index fields. It shares 2130968945 through 2130968950 with ActionBar, but
     * they sit at indices 5 through 10 here and at indices 3 through 8 in ActionBar.
     */
    public static int[] Toolbar = {16842927, 16843072, 2130968743, 2130968848, 2130968849, 2130968945, 2130968946,
            2130968947, 2130968948, 2130968949, 2130968950, 2130969415, 2130969417, 2130969500, 2130969509, 2130969573,
            2130969574, 2130969639, 2130969872, 2130969874, 2130969875, 2130970017, 2130970021, 2130970022, 2130970023,
            2130970024, 2130970025, 2130970026, 2130970028, 2130970029};

    /**
     * Nine ids with fields 0 through 8, one for each position.
     */
    public static int[] Styleable121 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968676,
            2130969761};

    public static int Styleable121_0;

    public static int Styleable121_1 = 1;

    public static int Styleable121_2 = 2;

    public static int Styleable121_3 = 3;

    public static int Styleable121_4 = 4;

    public static int Styleable121_5 = 5;

    public static int Styleable121_6 = 6;

    public static int Styleable121_7 = 7;

    public static int Styleable121_8 = 8;

    public static int[] Styleable122 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130970061};

    /**
     * Eleven ids with no index fields.
     */
    public static int[] Styleable123 = {16842960, 2130968662, 2130968938, 2130968939, 2130969053, 2130969321, 2130969562,
            2130969613, 2130969842, 2130970062, 2130970064};

    public static int[] Styleable124 = {2130968942, 2130969667, 2130969668, 2130969669, 2130969670};

    /**
     * Five ids with no index fields.
     */
    public static int[] View = {16842752, 16842970, 2130969598, 2130969601, 2130969987};

    /**
     * Three ids; this class declares no index fields for them.
     */
    public static int[] ViewBackgroundHelper = {16842964, 2130968676, 2130968677};

    public static int[] Styleable125 = {16842948};

    /**
     * Three small ids with no index fields. It is the last array the class initializer builds.
     */
    public static int[] ViewStubCompat = {16842960, 16842994, 16842995};
}
