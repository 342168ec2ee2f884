/*
 * Holds layout resource ids as mutable static ints. 183 short-named fields get their values in the
 * static block, all but q1 and u1 from fixed literals. The named fields copy R.layout entries
 * after that block, because Java runs static initializers in textual order. Several named fields
 * are aliases that share one layout, and several names differ from the layout they reference, so
 * the referenced resource, not the field name, decides what gets inflated. The fields are not
 * final, so callers read run-time values that any code may reassign.
 */
package app.generated;

import com.valbenex.app.R;

public final class MixedIds {
  public static int A;

  public static int A0;

  public static int A1;

  public static int A2;

  public static int B;

  public static int B0;

  public static int B1;

  public static int C;

  public static int C0;

  public static int C1;

  public static int D;

  public static int D0;

  public static int D1;

  public static int E;

  public static int E0;

  public static int E1;

  public static int F;

  public static int F0;

  public static int F1;

  public static int G;

  public static int G0;

  public static int G1;

  public static int H;

  public static int H0;

  public static int H1;

  public static int I;

  public static int I0;

  public static int I1;

  public static int J;

  public static int J0;

  public static int J1;

  public static int K;

  public static int K0;

  public static int K1;

  public static int L;

  public static int L0;

  public static int L1;

  public static int M;

  public static int M0;

  public static int M1;

  public static int N;

  public static int N0;

  public static int N1;

  public static int O;

  public static int O0;

  public static int O1;

  public static int P;

  public static int P0;

  public static int P1;

  public static int Q;

  public static int Q0;

  public static int Q1;

  /**
   * An int named R obscures the imported R class throughout this class, since Java reads an
   * ambiguous simple name as a variable. The static block and the named fields therefore spell out
   * the fully qualified R class.
   */
  public static int R;

  public static int R0;

  public static int R1;

  public static int S;

  public static int S0;

  public static int S1;

  public static int T;

  public static int T0;

  public static int T1;

  public static int U;

  public static int U0;

  public static int U1;

  public static int V;

  public static int V0;

  public static int V1;

  public static int W;

  public static int W0;

  public static int W1;

  public static int X;

  public static int X0;

  public static int X1;

  public static int Y;

  public static int Y0;

  public static int Y1;

  public static int Z;

  public static int Z0;

  public static int Z1;

  public static int a;

  public static int a0;

  public static int a1;

  public static int a2;

  public static int b;

  public static int b0;

  public static int b1;

  public static int b2;

  public static int c;

  public static int c0;

  public static int c1;

  public static int c2;

  public static int d;

  public static int d0;

  public static int d1;

  public static int d2;

  public static int e;

  public static int e0;

  public static int e1;

  public static int e2;

  public static int f;

  public static int f0;

  public static int f1;

  public static int f2;

  public static int g;

  public static int g0;

  public static int g1;

  public static int g2;

  public static int h;

  public static int h0;

  public static int h1;

  public static int h2;

  public static int i;

  public static int i0;

  public static int i1;

  public static int i2;

  public static int j;

  public static int j0;

  public static int j1;

  public static int j2;

  public static int k;

  public static int k0;

  public static int k1;

  public static int k2;

  public static int l;

  public static int l0;

  public static int l1;

  public static int l2;

  public static int m;

  public static int m0;

  public static int m1;

  public static int m2;

  public static int n;

  public static int n0;

  public static int n1;

  public static int n2;

  public static int o;

  public static int o0;

  public static int o1;

  public static int o2;

  public static int p;

  public static int p0;

  public static int p1;

  public static int p2;

  public static int q;

  public static int q0;

  public static int q1;

  public static int q2;

  public static int r;

  public static int r0;

  public static int r1;

  public static int r2;

  public static int s;

  public static int s0;

  public static int s1;

  public static int s2;

  public static int t;

  public static int t0;

  public static int t1;

  public static int t2;

  public static int u;

  public static int u0;

  public static int u1;

  public static int u2;

  public static int v;

  public static int v0;

  public static int v1;

  public static int v2;

  public static int w;

  public static int w0;

  public static int w1;

  public static int w2;

  public static int x;

  public static int x0;

  public static int x1;

  public static int x2;

  public static int y;

  public static int y0;

  public static int y1;

  public static int y2;

  public static int z;

  public static int z0;

  public static int z1;

  public static int z2;

  static {
    // Assignments run a–z, A–Z, a0–z0, A0–Z0, a1–z1, A1–Z1, a2–z2, then A2, and each literal
    // exceeds the previous literal. Nothing in this class depends on that order, but the pattern
    // makes a duplicated or misplaced value stand out.
    a = 2131558428;
    b = 2131558429;
    c = 2131558430;
    d = 2131558431;
    e = 2131558432;
    f = 2131558433;
    g = 2131558434;
    h = 2131558435;
    i = 2131558436;
    j = 2131558437;
    k = 2131558438;
    l = 2131558439;
    m = 2131558440;
    n = 2131558442;
    o = 2131558443;
    p = 2131558444;
    q = 2131558445;
    r = 2131558446;
    s = 2131558453;
    t = 2131558455;
    u = 2131558456;
    v = 2131558490;
    w = 2131558491;
    x = 2131558492;
    y = 2131558493;
    z = 2131558494;
    A = 2131558495;
    B = 2131558496;
    C = 2131558497;
    D = 2131558498;
    E = 2131558499;
    F = 2131558512;
    G = 2131558513;
    H = 2131558515;
    I = 2131558516;
    J = 2131558517;
    K = 2131558518;
    L = 2131558519;
    M = 2131558520;
    N = 2131558521;
    O = 2131558522;
    P = 2131558523;
    Q = 2131558524;
    R = 2131558525;
    S = 2131558526;
    T = 2131558527;
    U = 2131558528;
    V = 2131558529;
    W = 2131558530;
    X = 2131558531;
    Y = 2131558532;
    Z = 2131558533;
    a0 = 2131558534;
    b0 = 2131558535;
    c0 = 2131558536;
    d0 = 2131558537;
    e0 = 2131558538;
    f0 = 2131558539;
    g0 = 2131558540;
    h0 = 2131558541;
    i0 = 2131558542;
    j0 = 2131558543;
    k0 = 2131558544;
    l0 = 2131558545;
    m0 = 2131558546;
    n0 = 2131558547;
    o0 = 2131558548;
    p0 = 2131558549;
    q0 = 2131558551;
    r0 = 2131558552;
    s0 = 2131558553;
    t0 = 2131558554;
    u0 = 2131558555;
    v0 = 2131558556;
    w0 = 2131558557;
    x0 = 2131558558;
    y0 = 2131558559;
    z0 = 2131558560;
    A0 = 2131558561;
    B0 = 2131558562;
    C0 = 2131558563;
    D0 = 2131558564;
    E0 = 2131558565;
    F0 = 2131558566;
    G0 = 2131558567;
    H0 = 2131558568;
    I0 = 2131558569;
    J0 = 2131558570;
    K0 = 2131558571;
    L0 = 2131558572;
    M0 = 2131558573;
    N0 = 2131558574;
    O0 = 2131558575;
    P0 = 2131558576;
    Q0 = 2131558577;
    R0 = 2131558578;
    S0 = 2131558583;
    T0 = 2131558586;
    U0 = 2131558587;
    V0 = 2131558589;
    W0 = 2131558590;
    X0 = 2131558591;
    Y0 = 2131558592;
    Z0 = 2131558593;
    a1 = 2131558594;
    b1 = 2131558595;
    c1 = 2131558596;
    d1 = 2131558597;
    e1 = 2131558598;
    f1 = 2131558599;
    g1 = 2131558600;
    h1 = 2131558601;
    i1 = 2131558602;
    j1 = 2131558603;
    k1 = 2131558604;
    l1 = 2131558605;
    m1 = 2131558606;
    n1 = 2131558607;
    o1 = 2131558608;
    p1 = 2131558609;
    // q1 reads R.layout.action_card instead of a literal, so its value comes from the R class when
    // the class initializes rather than being fixed in this file.
    q1 = com.valbenex.app.R.layout.action_card;
    r1 = 2131558611;
    s1 = 2131558612;
    t1 = 2131558613;
    // u1 likewise reads R.layout.order_detail; q1 and u1 are the only short-named fields tied to
    // the R class.
    u1 = com.valbenex.app.R.layout.order_detail;
    v1 = 2131558615;
    w1 = 2131558656;
    x1 = 2131558657;
    y1 = 2131558658;
    z1 = 2131558659;
    A1 = 2131558660;
    B1 = 2131558661;
    C1 = 2131558662;
    D1 = 2131558663;
    E1 = 2131558664;
    F1 = 2131558665;
    G1 = 2131558667;
    H1 = 2131558668;
    I1 = 2131558669;
    J1 = 2131558670;
    K1 = 2131558671;
    L1 = 2131558672;
    M1 = 2131558673;
    N1 = 2131558674;
    O1 = 2131558675;
    P1 = 2131558676;
    Q1 = 2131558677;
    R1 = 2131558678;
    S1 = 2131558679;
    T1 = 2131558680;
    U1 = 2131558681;
    V1 = 2131558682;
    W1 = 2131558683;
    X1 = 2131558684;
    Y1 = 2131558685;
    Z1 = 2131558687;
    a2 = 2131558688;
    b2 = 2131558689;
    c2 = 2131558690;
    d2 = 2131558692;
    e2 = 2131558694;
    f2 = 2131558695;
    g2 = 2131558696;
    h2 = 2131558697;
    i2 = 2131558698;
    j2 = 2131558703;
    k2 = 2131558725;
    l2 = 2131558726;
    m2 = 2131558727;
    n2 = 2131558761;
    o2 = 2131558762;
    p2 = 2131558763;
    q2 = 2131558764;
    r2 = 2131558765;
    s2 = 2131558766;
    t2 = 2131558767;
    u2 = 2131558768;
    v2 = 2131558769;
    w2 = 2131558770;
    x2 = 2131558771;
    y2 = 2131558839;
    z2 = 2131558872;
    A2 = 2131558873;
  }

  /**
   * Each value is a layout id for an inflater or setContentView. The upper-case fields and the
   * camel- and snake-case ones after them form a single table. Where two names share a layout,
   * changing one reference does not change its alias.
   */
  public static int ACTIVITY_HOME_SCREEN = com.valbenex.app.R.layout.activity_home_screen;

  /**
   * ACTIVITY_JOB_RATING and activity_job_rating both hold the activity_job_rating layout.
   */
  public static int ACTIVITY_JOB_RATING = com.valbenex.app.R.layout.activity_job_rating;

  /**
   * The field name ends in PAGES, but it references the activity_landing_screen layout.
   */
  public static int ACTIVITY_LANDING_PAGES = com.valbenex.app.R.layout.activity_landing_screen;

  /**
   * This references activity_main, so inflating this field inflates the main activity layout
   * whatever the field name says.
   */
  public static int ACTIVITY_MANAGE_ADDRESS_NAV = com.valbenex.app.R.layout.activity_main;

  /**
   * Shares the activity_onboarding layout with activity_on_boarding.
   */
  public static int ACTIVITY_ONBOARDING = com.valbenex.app.R.layout.activity_onboarding;

  public static int ACTIVITY_ORDER = com.valbenex.app.R.layout.activity_order;

  public static int ACTIVITY_RATING_NEW = com.valbenex.app.R.layout.activity_rating_new;

  public static int DIALOG_COUPON_CODE = com.valbenex.app.R.layout.dialog_coupon_code;

  public static int DIALOG_FORGOT_PASSWORD = com.valbenex.app.R.layout.dialog_forgot_password;

  /**
   * Shares its layout with carCountSheetLayout, so the car-count dialog constant and the sheet
   * constant inflate the same file.
   */
  public static int DIALOG_FRAGMENT_VALBENEX_ADD_ON_CARS_COUNT = com.valbenex.app.R.layout.dialog_fragment_valbenex_add_on_cars_count;

  public static int DIALOG_USER_COUPON_CODE = com.valbenex.app.R.layout.dialog_user_coupon_code;

  public static int FRAGMENT_ACTIVE_JOBS = com.valbenex.app.R.layout.fragment_active_jobs;

  public static int FRAGMENT_ADDRESS = com.valbenex.app.R.layout.fragment_address;

  /**
   * FRAGMENT_ADDRESS_LIST and fragment_address_list hold the same id, as do FRAGMENT_LOGIN and
   * fragment_login. fragment_login2 is a separate layout.
   */
  public static int FRAGMENT_ADDRESS_LIST = com.valbenex.app.R.layout.fragment_address_list;

  public static int FRAGMENT_ADD_CARD = com.valbenex.app.R.layout.fragment_add_card;

  public static int FRAGMENT_ADD_LEAVZ_ADDON = com.valbenex.app.R.layout.fragment_add_leavz_addon;

  public static int FRAGMENT_BANNER_VIEW = com.valbenex.app.R.layout.fragment_banner_view;

  public static int FRAGMENT_CARD_LIST = com.valbenex.app.R.layout.fragment_card_list;

  public static int FRAGMENT_CHANGE_PASSWORD = com.valbenex.app.R.layout.fragment_change_password;

  public static int FRAGMENT_CHECK_OUT_SUMMARY = com.valbenex.app.R.layout.fragment_check_out_summary;

  public static int FRAGMENT_COMPLETED_JOB = com.valbenex.app.R.layout.fragment_completed_job;

  public static int FRAGMENT_GARDEN_RECURRING_FRAGMENT = com.valbenex.app.R.layout.fragment_garden_recurring_fragment;

  public static int FRAGMENT_JOBS = com.valbenex.app.R.layout.fragment_jobs;

  public static int FRAGMENT_JOB_DETAILS = com.valbenex.app.R.layout.fragment_job_details;

  public static int FRAGMENT_JOB_RATING = com.valbenex.app.R.layout.fragment_job_rating;

  public static int FRAGMENT_JOB_RATING_SUCCESS = com.valbenex.app.R.layout.fragment_job_rating_success;

  /**
   * Shares fragment_landing_page with fragmentLandingScreen.
   */
  public static int FRAGMENT_LANDING_PAGE = com.valbenex.app.R.layout.fragment_landing_page;

  public static int FRAGMENT_LOGIN = com.valbenex.app.R.layout.fragment_login;

  public static int FRAGMENT_MANAGE_RECURRING_CONTAINER = com.valbenex.app.R.layout.fragment_manage_recurring_container;

  public static int FRAGMENT_NOTES_PHOTOS = com.valbenex.app.R.layout.fragment_notes_photos;

  /**
   * This is the same layout as LayoutIds.fragment_order_list, so the order list id can be read
   * from two classes.
   */
  public static int FRAGMENT_ORDER_RECYCLERVIEW = com.valbenex.app.R.layout.fragment_order_recyclerview;

  public static int FRAGMENT_ORDER_SUCCESS_APP_RATING = com.valbenex.app.R.layout.fragment_order_success_app_rating;

  /**
   * A different layout from fragment_pause_garden; the two are not aliases.
   */
  public static int FRAGMENT_PAUSE_GARDEN_RECURRING = com.valbenex.app.R.layout.fragment_pause_garden_recurring;

  /**
   * References property_details_fragment, which is a different layout from the one
   * VIEW_PROPERTY_DETAILS holds.
   */
  public static int FRAGMENT_PROPERTY_DETAILS = com.valbenex.app.R.layout.property_details_fragment;

  /**
   * Each of the three rating fragment constants here has a snake-case alias further down that
   * holds the same id.
   */
  public static int FRAGMENT_RATING_FEEDBACK = com.valbenex.app.R.layout.fragment_rating_feedback;

  public static int FRAGMENT_RATING_LANDING = com.valbenex.app.R.layout.fragment_rating_landing;

  public static int FRAGMENT_RATING_TAKE_TO_APP_STORE = com.valbenex.app.R.layout.fragment_rating_take_to_app_store;

  public static int FRAGMENT_RECURRING_JOBS = com.valbenex.app.R.layout.fragment_recurring_jobs;

  public static int FRAGMENT_REDEEM_GIFT_CARD = com.valbenex.app.R.layout.fragment_redeem_gift_card;

  /**
   * fragment_schedule holds the same layout id.
   */
  public static int FRAGMENT_SCHEDULE = com.valbenex.app.R.layout.fragment_schedule;

  public static int FRAGMENT_SNOW_ORDER_SUCESS = com.valbenex.app.R.layout.fragment_snow_order_sucess;

  public static int FRAGMENT_THANKS_FOR_FEEDBACK = com.valbenex.app.R.layout.fragment_thanks_for_feedback;

  /**
   * two_button_dialog points at this same narrow-driveway layout, so inflating either field gives
   * identical views.
   */
  public static int FRAGMENT_VALBENEX_NARROW_DRIVE_WAY = com.valbenex.app.R.layout.fragment_valbenex_narrow_drive_way;

  public static int FRAGMENT_WEBVIEW = com.valbenex.app.R.layout.fragment_webview;

  public static int ITEM_ORDER_RECYCLER_VIEW_HEADER = com.valbenex.app.R.layout.item_order_recycler_view_header;

  public static int ITEM_PLAN_SELECTOR_UI = com.valbenex.app.R.layout.item_plan_selector_ui;

  /**
   * card_image is an alias of this driveway layout.
   */
  public static int LAYOUT_DRIVEWAY_STAKED = com.valbenex.app.R.layout.layout_driveway_staked;

  public static int NEW_FLEXIBLEITEM_ADDRESS = com.valbenex.app.R.layout.new_flexibleitem_address;

  /**
   * This field and the two after it reference fragment_driveway_details, fragment_lawn_details and
   * update_address_photo, whose resource names differ from the field names.
   */
  public static int NEW_FRAGMENT_ADDRESS_DRIVEWAY_DETAILS = com.valbenex.app.R.layout.fragment_driveway_details;

  public static int NEW_FRAGMENT_ADDRESS_LAWN_DETAILS = com.valbenex.app.R.layout.fragment_lawn_details;

  public static int NEW_FRAGMENT_ADDRESS_UPDATE_PHOTO = com.valbenex.app.R.layout.update_address_photo;

  public static int NEW_FRAGMENT_BOTTOM_SHEET_CHOOSE_PHOTO = com.valbenex.app.R.layout.new_fragment_bottom_sheet_choose_photo;

  public static int NEW_FRAGMENT_EDIT_PROFILE = com.valbenex.app.R.layout.new_fragment_edit_profile;

  public static int NEW_FRAGMENT_PROFILE = com.valbenex.app.R.layout.new_fragment_profile;

  /**
   * Same layout as LayoutIds.view_property_details.
   */
  public static int VIEW_PROPERTY_DETAILS = com.valbenex.app.R.layout.view_property_details;

  /**
   * view_slider holds the same id.
   */
  public static int VIEW_SLIDER = com.valbenex.app.R.layout.view_slider;

  public static int activity_job_rating = com.valbenex.app.R.layout.activity_job_rating;

  public static int activity_on_boarding = com.valbenex.app.R.layout.activity_onboarding;

  public static int activity_splash = com.valbenex.app.R.layout.activity_splash;

  public static int addCard = com.valbenex.app.R.layout.add_card;

  public static int addCardItem = com.valbenex.app.R.layout.add_card_item;

  public static int address_picker = com.valbenex.app.R.layout.address_picker;

  public static int appearanceItem = com.valbenex.app.R.layout.appearance_item;

  public static int button = com.valbenex.app.R.layout.button;

  public static int button_pair = com.valbenex.app.R.layout.button_pair;

  public static int button_recycler = com.valbenex.app.R.layout.button_recycler;

  /**
   * Alias of the add-on car-count dialog constant above; both resolve to one layout.
   */
  public static int carCountSheetLayout = com.valbenex.app.R.layout.dialog_fragment_valbenex_add_on_cars_count;

  public static int cardItem = com.valbenex.app.R.layout.card_item;

  public static int cardList = com.valbenex.app.R.layout.card_list;

  /**
   * Despite its image-like name, this is the staked driveway layout, the same one
   * LAYOUT_DRIVEWAY_STAKED holds.
   */
  public static int card_image = com.valbenex.app.R.layout.layout_driveway_staked;

  public static int card_summary = com.valbenex.app.R.layout.card_summary;

  public static int checkboxItem = com.valbenex.app.R.layout.checkbox_item;

  public static int dropdownItem = com.valbenex.app.R.layout.dropdown_item;

  /**
   * A separate layout from FRAGMENT_GARDEN_RECURRING_FRAGMENT and the pause-garden layouts.
   */
  public static int editGardenRecurring = com.valbenex.app.R.layout.edit_garden_recurring;

  public static int form = com.valbenex.app.R.layout.form;

  public static int fourButtons = com.valbenex.app.R.layout.four_buttons;

  public static int fragmentAddOnCarCount = com.valbenex.app.R.layout.fragment_add_on_car_count;

  /**
   * Alias of FRAGMENT_LANDING_PAGE, holding fragment_landing_page rather than a layout named after
   * a landing screen.
   */
  public static int fragmentLandingScreen = com.valbenex.app.R.layout.fragment_landing_page;

  public static int fragmentSollaRix = com.valbenex.app.R.layout.fragment_solla_rix;

  public static int fragmentWheelPicker = com.valbenex.app.R.layout.fragment_wheel_picker;

  public static int fragment_address_list = com.valbenex.app.R.layout.fragment_address_list;

  public static int fragment_login = com.valbenex.app.R.layout.fragment_login;

  public static int fragment_pause_garden = com.valbenex.app.R.layout.fragment_pause_garden;

  public static int fragment_rating_feedback = com.valbenex.app.R.layout.fragment_rating_feedback;

  public static int fragment_rating_landing = com.valbenex.app.R.layout.fragment_rating_landing;

  public static int fragment_rating_take_to_app_store = com.valbenex.app.R.layout.fragment_rating_take_to_app_store;

  public static int fragment_schedule = com.valbenex.app.R.layout.fragment_schedule;

  public static int fragment_valbenex_order_success = com.valbenex.app.R.layout.fragment_valbenex_order_success;

  public static int frameContentLayout = com.valbenex.app.R.layout.frame_content_layout;

  public static int guideline_card = com.valbenex.app.R.layout.guideline_card;

  public static int homeScreenLayout = com.valbenex.app.R.layout.home_screen_layout;

  public static int imageText = com.valbenex.app.R.layout.image_text;

  public static int image_card = com.valbenex.app.R.layout.image_card;

  public static int image_pair = com.valbenex.app.R.layout.image_pair;

  public static int include_pair = com.valbenex.app.R.layout.include_pair;

  public static int includedRows = com.valbenex.app.R.layout.included_rows;

  public static int input_field = com.valbenex.app.R.layout.input_field;

  public static int itemAddOnPlan = com.valbenex.app.R.layout.item_add_on_plan;

  public static int itemDetail = com.valbenex.app.R.layout.item_detail;

  public static int itemFenceCode = com.valbenex.app.R.layout.item_fence_code;

  public static int itemInfo = com.valbenex.app.R.layout.item_info;

  public static int itemPlan = com.valbenex.app.R.layout.item_plan;

  public static int itemRemovableDetail = com.valbenex.app.R.layout.item_removable_detail;

  public static int itemUserCard = com.valbenex.app.R.layout.item_user_card;

  public static int item_action = com.valbenex.app.R.layout.item_action;

  public static int item_bullet = com.valbenex.app.R.layout.item_bullet;

  public static int item_custom_quote_header = com.valbenex.app.R.layout.item_custom_quote_header;

  public static int item_logout = com.valbenex.app.R.layout.item_logout;

  public static int item_nested_list = com.valbenex.app.R.layout.item_nested_list;

  public static int item_photos = com.valbenex.app.R.layout.item_photos;

  public static int item_price = com.valbenex.app.R.layout.item_price;

  public static int item_profile_option = com.valbenex.app.R.layout.item_profile_option;

  public static int item_schedule = com.valbenex.app.R.layout.item_schedule;

  public static int item_text = com.valbenex.app.R.layout.item_text;

  public static int item_trimming_plan = com.valbenex.app.R.layout.item_trimming_plan;

  public static int item_user_info = com.valbenex.app.R.layout.item_user_info;

  public static int job_detail = com.valbenex.app.R.layout.job_detail;

  public static int landingPageFlexItem = com.valbenex.app.R.layout.landing_page_flex_item;

  public static int landingPageLinkItem = com.valbenex.app.R.layout.landing_page_link_item;

  public static int layout_waiting_dialog = com.valbenex.app.R.layout.layout_waiting_dialog;

  public static int mulchAreaAddLayout = com.valbenex.app.R.layout.mulch_area_add_layout;

  public static int mulchAreaLayout = com.valbenex.app.R.layout.mulch_area_layout;

  public static int mulch_color_type = com.valbenex.app.R.layout.mulch_color_type;

  public static int my_job = com.valbenex.app.R.layout.my_job;

  public static int nestedScroll = com.valbenex.app.R.layout.nested_scroll;

  public static int notificationDialog = com.valbenex.app.R.layout.notification_dialog;

  public static int numberQuestionItem = com.valbenex.app.R.layout.number_question_item;

  public static int orderRecyclerViewHeaderItem = com.valbenex.app.R.layout.order_recycler_view_header_item;

  /**
   * Alias of FRAGMENT_ORDER_SUCCESS_APP_RATING.
   */
  public static int orderSuccessRatingLayout = com.valbenex.app.R.layout.fragment_order_success_app_rating;

  /**
   * Despite its name, this is a layout id from R.layout, not a dimension, so it goes to an
   * inflater, not to a size lookup.
   */
  public static int padding_extra_small = com.valbenex.app.R.layout.padding_extra_small;

  public static int pagerIndicator = com.valbenex.app.R.layout.pager_indicator;

  public static int photo_picker = com.valbenex.app.R.layout.photo_picker;

  public static int planItemLayout = com.valbenex.app.R.layout.plan_item_layout;

  public static int planSelectorItem = com.valbenex.app.R.layout.plan_selector_item;

  public static int pluginItem = com.valbenex.app.R.layout.plugin_item;

  public static int pluto_fragment_settings = com.valbenex.app.R.layout.pluto_fragment_settings;

  public static int priceItem = com.valbenex.app.R.layout.price_item;

  public static int profile = com.valbenex.app.R.layout.profile;

  public static int progressLayout = com.valbenex.app.R.layout.progress_layout;

  public static int progressList = com.valbenex.app.R.layout.progress_list;

  public static int radioSliderLayout = com.valbenex.app.R.layout.radio_slider_layout;

  public static int recyclerList = com.valbenex.app.R.layout.recycler_list;

  public static int rowItem = com.valbenex.app.R.layout.row_item;

  /**
   * searchField and search_field both hold the search_field layout; searchHeader and search_list
   * are separate layouts.
   */
  public static int searchField = com.valbenex.app.R.layout.search_field;

  public static int searchHeader = com.valbenex.app.R.layout.search_header;

  public static int search_field = com.valbenex.app.R.layout.search_field;

  public static int search_list = com.valbenex.app.R.layout.search_list;

  public static int serviceDetailsFooterItem = com.valbenex.app.R.layout.service_details_footer_item;

  public static int single_text = com.valbenex.app.R.layout.single_text;

  public static int sollaRixSuccess = com.valbenex.app.R.layout.solla_rix_success;

  public static int spinnerDropdownItem = com.valbenex.app.R.layout.spinner_dropdown_item;

  public static int spinnerQuestionItem = com.valbenex.app.R.layout.spinner_question_item;

  public static int swipe_list = com.valbenex.app.R.layout.swipe_list;

  public static int title_text = com.valbenex.app.R.layout.title_text;

  public static int toolbarButtons = com.valbenex.app.R.layout.toolbar_buttons;

  /**
   * Named as a dialog, but it holds the narrow-driveway fragment layout that it shares with the
   * upper-case constant.
   */
  public static int two_button_dialog = com.valbenex.app.R.layout.fragment_valbenex_narrow_drive_way;

  public static int two_include = com.valbenex.app.R.layout.two_include;

  public static int two_text = com.valbenex.app.R.layout.two_text;

  public static int view_slider = com.valbenex.app.R.layout.view_slider;

  public static int wheel_progress = com.valbenex.app.R.layout.wheel_progress;

  /**
   * From here on the fields are not in alphabetical order. Their order carries no meaning, since
   * static fields are reached by name.
   */
  public static int loading = com.valbenex.app.R.layout.loading;

  public static int list_screen = com.valbenex.app.R.layout.list_screen;

  public static int callback_bottom_sheet = com.valbenex.app.R.layout.callback_bottom_sheet;

  public static int order_summary_item = com.valbenex.app.R.layout.order_summary_item;

  public static int fragment_referral = com.valbenex.app.R.layout.fragment_referral;

  public static int reschedule_bottom_sheet = com.valbenex.app.R.layout.reschedule_bottom_sheet;

  public static int order_success = com.valbenex.app.R.layout.order_success;

  public static int link_input = com.valbenex.app.R.layout.link_input;

  public static int height_selection = com.valbenex.app.R.layout.height_selection;

  public static int fragment_selno_tia = com.valbenex.app.R.layout.fragment_selno_tia;

  public static int fragment_order_summary = com.valbenex.app.R.layout.fragment_order_summary;

  /**
   * A separate layout from fragment_login and FRAGMENT_LOGIN.
   */
  public static int fragment_login2 = com.valbenex.app.R.layout.fragment_login2;

  public static int fragment_add_on = com.valbenex.app.R.layout.fragment_add_on;

  public static int refer_permission = com.valbenex.app.R.layout.refer_permission;

  public static int fragment_trimming_height = com.valbenex.app.R.layout.fragment_trimming_height;

  public static int driveway_price = com.valbenex.app.R.layout.driveway_price;

  public static int activity_invite_contact = com.valbenex.app.R.layout.activity_invite_contact;

  public static int activity_choose_payment = com.valbenex.app.R.layout.activity_choose_payment;

  public static int fragment_notification = com.valbenex.app.R.layout.fragment_notification;

  public static int fragment_drive_way_sealing = com.valbenex.app.R.layout.fragment_drive_way_sealing;
}
