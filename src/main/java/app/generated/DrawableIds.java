/*
 * Holds resource ids as mutable static ints: 68 short-named fields get fixed literals in the
 * static block, and the named fields copy resource ids, mostly from R.drawable. Six named fields
 * hold R.string ids and one holds an R.anim id, so the class a field sits in does not tell which
 * lookup it needs. The fields are not final, so callers read run-time values that any code may
 * reassign.
 */
package app.generated;

import com.valbenex.app.R;

public final class DrawableIds {
  public static int A;

  public static int B;

  public static int C;

  public static int D;

  public static int E;

  public static int F;

  public static int G;

  public static int H;

  public static int I;

  public static int J;

  public static int K;

  public static int L;

  public static int M;

  public static int N;

  public static int O;

  public static int P;

  public static int Q;

  /**
   * An int named R obscures the imported R class throughout this class, since Java resolves an
   * ambiguous simple name as a variable. For that reason the named fields below use the fully
   * qualified R class.
   */
  public static int R;

  public static int S;

  public static int T;

  public static int U;

  public static int V;

  public static int W;

  public static int X;

  public static int Y;

  public static int Z;

  public static int a;

  public static int a0;

  public static int b;

  public static int b0;

  public static int c;

  public static int c0;

  public static int d;

  public static int d0;

  public static int e;

  public static int e0;

  public static int f;

  public static int f0;

  public static int g;

  public static int g0;

  public static int h;

  public static int h0;

  public static int i;

  public static int i0;

  public static int j;

  public static int j0;

  public static int k;

  public static int k0;

  public static int l;

  public static int l0;

  public static int m;

  public static int m0;

  public static int n;

  public static int n0;

  public static int o;

  public static int o0;

  public static int p;

  public static int p0;

  public static int q;

  public static int r;

  public static int s;

  public static int t;

  public static int u;

  public static int v;

  public static int w;

  public static int x;

  public static int y;

  public static int z;

  static {
    // Assignments run a–z, A–Z, then a0–p0, and each literal exceeds the previous one. Nothing
    // here depends on that order, but keeping it makes a duplicated or misplaced value stand out.
    a = 2131230843;
    b = 2131230844;
    c = 2131230845;
    d = 2131230846;
    e = 2131230847;
    f = 2131230848;
    g = 2131230912;
    h = 2131230913;
    i = 2131230918;
    j = 2131230924;
    k = 2131230925;
    l = 2131230926;
    m = 2131230934;
    n = 2131231020;
    o = 2131231276;
    p = 2131231285;
    q = 2131231290;
    r = 2131231303;
    s = 2131231305;
    t = 2131231308;
    u = 2131231310;
    v = 2131231313;
    w = 2131231332;
    x = 2131231334;
    y = 2131231339;
    z = 2131231342;
    A = 2131231345;
    B = 2131231346;
    C = 2131231347;
    D = 2131231351;
    E = 2131231352;
    F = 2131231472;
    G = 2131231475;
    H = 2131231476;
    I = 2131231501;
    J = 2131231502;
    K = 2131231515;
    L = 2131231543;
    M = 2131231545;
    N = 2131231547;
    O = 2131231549;
    P = 2131231551;
    Q = 2131231553;
    R = 2131231555;
    S = 2131231557;
    T = 2131231558;
    U = 2131231575;
    V = 2131231576;
    W = 2131231578;
    X = 2131231579;
    Y = 2131231580;
    Z = 2131231581;
    a0 = 2131231582;
    b0 = 2131231583;
    c0 = 2131231588;
    d0 = 2131231652;
    e0 = 2131231653;
    f0 = 2131231654;
    g0 = 2131231655;
    h0 = 2131231656;
    i0 = 2131231657;
    j0 = 2131231662;
    k0 = 2131231663;
    l0 = 2131231684;
    m0 = 2131231687;
    n0 = 2131231704;
    o0 = 2131231713;
    p0 = 2131231715;
  }

  /**
   * Named fields follow a roughly alphabetical order of field name rather than grouping by
   * resource type, so string and animation ids sit among the drawable ids. Check which R class a
   * field reads before reusing it.
   */
  public static int addonIcon = com.valbenex.app.R.drawable.addon_icon;

  public static int alertIcon = com.valbenex.app.R.drawable.alert_icon;

  public static int bannerBackground = com.valbenex.app.R.drawable.banner_background;

  public static int bedSize = com.valbenex.app.R.drawable.bed_size;

  public static int branchDiameter = com.valbenex.app.R.drawable.branch_diameter;

  public static int closeIcon = com.valbenex.app.R.drawable.close_icon;

  public static int dalteMexOption = com.valbenex.app.R.drawable.dalte_mex_option;

  public static int defaultAvatar = com.valbenex.app.R.drawable.default_avatar;

  /**
   * This field and defaultTitle read R.string. They belong in a string lookup, because loading
   * them as drawables would ask for a resource of the wrong type.
   */
  public static int defaultSubtitle = com.valbenex.app.R.string.defaultSubtitle;

  public static int defaultTitle = com.valbenex.app.R.string.defaultTitle;

  public static int divider = com.valbenex.app.R.drawable.divider;

  /**
   * This is an animation id, the same R.anim.enter_anim that AnimIds and AttrIds expose as
   * enterAnim.
   */
  public static int enterAnim = com.valbenex.app.R.anim.enter_anim;

  /**
   * grassLengthIcon and grass_length point to different drawables even though the names differ
   * only in style, so choose by the resource, not by the spelling.
   */
  public static int grassLengthIcon = com.valbenex.app.R.drawable.grass_length_icon;

  public static int grass_length = com.valbenex.app.R.drawable.grass_length;

  /**
   * Each header_ field maps to one header image of its own. Adding another header needs both a
   * drawable and a field here.
   */
  public static int header_aerial_photography = com.valbenex.app.R.drawable.header_aerial_photography;

  public static int header_firewood = com.valbenex.app.R.drawable.header_firewood;

  public static int header_gardening = com.valbenex.app.R.drawable.header_gardening;

  public static int header_gutter = com.valbenex.app.R.drawable.header_gutter;

  public static int header_mowing = com.valbenex.app.R.drawable.header_mowing;

  public static int header_mulch = com.valbenex.app.R.drawable.header_mulch;

  public static int header_salting = com.valbenex.app.R.drawable.header_salting;

  public static int header_snow = com.valbenex.app.R.drawable.header_snow;

  public static int header_sprinkler = com.valbenex.app.R.drawable.header_sprinkler;

  public static int header_taltenor = com.valbenex.app.R.drawable.header_taltenor;

  public static int header_yard_cleanup = com.valbenex.app.R.drawable.header_yard_cleanup;

  public static int ic_add_ons = com.valbenex.app.R.drawable.ic_add_ons;

  public static int ic_add_ons_yard = com.valbenex.app.R.drawable.ic_add_ons_yard;

  public static int ic_change_password = com.valbenex.app.R.drawable.ic_change_password;

  public static int ic_check_marked = com.valbenex.app.R.drawable.ic_check_marked;

  public static int ic_check_unmarked = com.valbenex.app.R.drawable.ic_check_unmarked;

  public static int ic_contact_support = com.valbenex.app.R.drawable.ic_contact_support;

  public static int ic_delete_account = com.valbenex.app.R.drawable.ic_delete_account;

  public static int ic_delivery = com.valbenex.app.R.drawable.ic_delivery;

  public static int ic_electric = com.valbenex.app.R.drawable.ic_electric;

  /**
   * This is the only field whose resource name carries a colour and size suffix, but it is still a
   * plain drawable id like the rest.
   */
  public static int ic_error_black_24dp = com.valbenex.app.R.drawable.ic_error_black_24dp;

  public static int ic_eta = com.valbenex.app.R.drawable.ic_eta;

  public static int ic_faq = com.valbenex.app.R.drawable.ic_faq;

  public static int ic_home_up = com.valbenex.app.R.drawable.ic_home_up;

  public static int ic_insured = com.valbenex.app.R.drawable.ic_insured;

  /**
   * Snow variants such as this one and ic_photo_snow are separate drawables from their plain
   * counterparts, not aliases of them.
   */
  public static int ic_insured_snow = com.valbenex.app.R.drawable.ic_insured_snow;

  public static int ic_manage_address = com.valbenex.app.R.drawable.ic_manage_address;

  public static int ic_option_end = com.valbenex.app.R.drawable.ic_option_end;

  public static int ic_personalized = com.valbenex.app.R.drawable.ic_personalized;

  public static int ic_personalized_firewood = com.valbenex.app.R.drawable.ic_personalized_firewood;

  public static int ic_photo = com.valbenex.app.R.drawable.ic_photo;

  public static int ic_photo_snow = com.valbenex.app.R.drawable.ic_photo_snow;

  public static int ic_plan = com.valbenex.app.R.drawable.ic_plan;

  public static int ic_quick_turnaround = com.valbenex.app.R.drawable.ic_quick_turnaround;

  public static int ic_rate_this_app = com.valbenex.app.R.drawable.ic_rate_this_app;

  public static int ic_shoveler = com.valbenex.app.R.drawable.ic_shoveler;

  public static int ic_shoveling = com.valbenex.app.R.drawable.ic_shoveling;

  public static int ic_snow_blower = com.valbenex.app.R.drawable.ic_snow_blower;

  public static int ic_taltenor = com.valbenex.app.R.drawable.ic_taltenor;

  public static int ic_update_payment = com.valbenex.app.R.drawable.ic_update_payment;

  /**
   * iconMakePrimary and makePrimaryIcon, like iconPrimaryCard and primaryIcon, are separate
   * drawables despite their near-identical names.
   */
  public static int iconMakePrimary = com.valbenex.app.R.drawable.icon_make_primary;

  public static int iconPrimaryCard = com.valbenex.app.R.drawable.icon_primary_card;

  public static int lengthIcon = com.valbenex.app.R.drawable.length_icon;

  public static int listDivider = com.valbenex.app.R.drawable.list_divider;

  public static int makePrimaryIcon = com.valbenex.app.R.drawable.make_primary_icon;

  public static int mulchBed = com.valbenex.app.R.drawable.mulch_bed;

  public static int mulchBlack = com.valbenex.app.R.drawable.mulch_black;

  public static int mulchBrown = com.valbenex.app.R.drawable.mulch_brown;

  public static int mulchRed = com.valbenex.app.R.drawable.mulch_red;

  public static int planIcon = com.valbenex.app.R.drawable.plan_icon;

  public static int primaryIcon = com.valbenex.app.R.drawable.primary_icon;

  public static int propertyPlaceholder = com.valbenex.app.R.drawable.property_placeholder;

  public static int snowDepthIcon = com.valbenex.app.R.drawable.snow_depth_icon;

  public static int standardBag = com.valbenex.app.R.drawable.standard_bag;

  /**
   * The title and subtitle fields for types 1 and 2 hold string ids, so they go to string lookups
   * along with defaultTitle and defaultSubtitle.
   */
  public static int subtitleForType1 = com.valbenex.app.R.string.subtitleForType1;

  public static int subtitleForType2 = com.valbenex.app.R.string.subtitleForType2;

  public static int titleForType1 = com.valbenex.app.R.string.titleForType1;

  public static int titleForType2 = com.valbenex.app.R.string.titleForType2;

  /**
   * The four weather fields cover cloud, rain, snow and sun, each with its own drawable; code that
   * maps a condition to an icon chooses among them.
   */
  public static int weatherCloud = com.valbenex.app.R.drawable.weather_cloud;

  public static int weatherRain = com.valbenex.app.R.drawable.weather_rain;

  public static int weatherSnow = com.valbenex.app.R.drawable.weather_snow;

  public static int weatherSun = com.valbenex.app.R.drawable.weather_sun;

  public static int weedsBottomIcon = com.valbenex.app.R.drawable.weeds_bottom_icon;
}
