/*
 * Holds string resource ids as mutable static ints: the named fields copy R.string entries, and 91
 * short-named fields get fixed literals in the static block. Every value is an id, so callers pass
 * it to a string lookup such as Context.getString to get text. Because the fields are not final,
 * readers see the value current at run time and any code may reassign it.
 */
package app.generated;

import com.valbenex.app.R;

public final class DimenIds {
  public static int A;

  public static int A0;

  public static int B;

  public static int B0;

  public static int C;

  public static int C0;

  public static int D;

  public static int D0;

  public static int E;

  public static int E0;

  public static int F;

  public static int F0;

  public static int G;

  public static int G0;

  public static int H;

  public static int H0;

  public static int I;

  public static int I0;

  public static int J;

  public static int J0;

  public static int K;

  public static int K0;

  public static int L;

  public static int L0;

  public static int M;

  public static int M0;

  public static int N;

  public static int O;

  public static int P;

  public static int Q;

  /**
   * An int field named R obscures the imported R class inside this class, because Java reads an
   * ambiguous simple name as a variable first. That is why every named field below spells out the
   * fully qualified R class; a bare R.string would not compile here.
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

  public static int q0;

  public static int r;

  public static int r0;

  public static int s;

  public static int s0;

  public static int t;

  public static int t0;

  public static int u;

  public static int u0;

  public static int v;

  public static int v0;

  public static int w;

  public static int w0;

  public static int x;

  public static int x0;

  public static int y;

  public static int y0;

  public static int z;

  public static int z0;

  static {
    // Assignments run a–z, A–Z, a0–z0, then A0–M0, and each literal is larger than the one before
    // it. Nothing in this class relies on that order, but keeping it makes a gap or a duplicated
    // value easy to spot.
    a = 2132017193;
    b = 2132017195;
    c = 2132017242;
    d = 2132017244;
    e = 2132017245;
    f = 2132017254;
    g = 2132017255;
    h = 2132017290;
    i = 2132017291;
    j = 2132017347;
    k = 2132017348;
    l = 2132017353;
    m = 2132017354;
    n = 2132017364;
    o = 2132017365;
    p = 2132017366;
    q = 2132017367;
    r = 2132017376;
    s = 2132017377;
    t = 2132017379;
    u = 2132017397;
    v = 2132017400;
    w = 2132017406;
    x = 2132017407;
    y = 2132017411;
    z = 2132017472;
    A = 2132017473;
    B = 2132017477;
    C = 2132017478;
    D = 2132017498;
    E = 2132017508;
    F = 2132017513;
    G = 2132017514;
    H = 2132017977;
    I = 2132017978;
    J = 2132017979;
    K = 2132017982;
    L = 2132017983;
    M = 2132017984;
    N = 2132018073;
    O = 2132018075;
    P = 2132018164;
    Q = 2132018166;
    R = 2132018172;
    S = 2132018175;
    T = 2132018178;
    U = 2132018181;
    V = 2132018184;
    W = 2132018189;
    X = 2132018196;
    Y = 2132018208;
    Z = 2132018209;
    a0 = 2132018216;
    b0 = 2132018217;
    c0 = 2132018223;
    d0 = 2132018224;
    e0 = 2132018234;
    f0 = 2132018235;
    g0 = 2132018237;
    h0 = 2132018238;
    i0 = 2132018361;
    j0 = 2132018362;
    k0 = 2132018364;
    l0 = 2132018365;
    m0 = 2132018366;
    n0 = 2132018367;
    o0 = 2132018368;
    p0 = 2132018369;
    q0 = 2132018370;
    r0 = 2132018371;
    s0 = 2132018372;
    t0 = 2132018380;
    u0 = 2132018386;
    v0 = 2132018387;
    w0 = 2132018389;
    x0 = 2132018390;
    y0 = 2132018409;
    z0 = 2132018414;
    A0 = 2132018416;
    B0 = 2132018465;
    C0 = 2132018467;
    D0 = 2132018482;
    E0 = 2132018486;
    F0 = 2132018496;
    G0 = 2132018498;
    H0 = 2132018499;
    I0 = 2132018500;
    J0 = 2132018503;
    K0 = 2132018506;
    L0 = 2132018509;
    M0 = 2132018510;
  }

  /**
   * Named fields are set after the static block because Java runs static initializers in textual
   * order. None of them reads another, so the order only matters if a new field starts depending
   * on an earlier one.
   */
  public static int addOnTitle = com.valbenex.app.R.string.addOnTitle;

  public static int additionalServiceTag = com.valbenex.app.R.string.additionalServiceTag;

  /**
   * A transition name must be text, so this id has to be resolved with a string lookup before it
   * is set on a view or used to match shared elements.
   */
  public static int avatar_transition_name = com.valbenex.app.R.string.avatar_transition_name;

  public static int cameraError = com.valbenex.app.R.string.cameraError;

  public static int cameraRationale = com.valbenex.app.R.string.cameraRationale;

  /**
   * Short fields such as cancel and next share this table with dialog titles and messages. Each
   * refers to exactly one string resource, so renaming a resource means renaming its reference
   * here.
   */
  public static int cancel = com.valbenex.app.R.string.cancel;

  public static int carCountQuestion = com.valbenex.app.R.string.carCountQuestion;

  public static int change_password = com.valbenex.app.R.string.change_password;

  public static int choosePaymentTitle = com.valbenex.app.R.string.choosePaymentTitle;

  public static int confirmLeave = com.valbenex.app.R.string.confirmLeave;

  public static int contact_support = com.valbenex.app.R.string.contact_support;

  public static int deleteCardMessage = com.valbenex.app.R.string.deleteCardMessage;

  public static int deleteCardTitle = com.valbenex.app.R.string.deleteCardTitle;

  public static int delete_account = com.valbenex.app.R.string.delete_account;

  public static int drivewayLengthQuestion = com.valbenex.app.R.string.drivewayLengthQuestion;

  public static int drivewayShapeQuestion = com.valbenex.app.R.string.drivewayShapeQuestion;

  public static int drivewayTypeQuestion = com.valbenex.app.R.string.drivewayTypeQuestion;

  public static int drivewayWidthQuestion = com.valbenex.app.R.string.drivewayWidthQuestion;

  public static int faq = com.valbenex.app.R.string.faq;

  public static int finished = com.valbenex.app.R.string.finished;

  public static int galleryError = com.valbenex.app.R.string.galleryError;

  /**
   * Like privacy_policy_url and terms_url, this holds the id of a string resource rather than the
   * URL itself. The address must be read with a string lookup before it can be opened.
   */
  public static int giveGiftUrl = com.valbenex.app.R.string.giveGiftUrl;

  public static int handed = com.valbenex.app.R.string.handed;

  public static int homeTitle = com.valbenex.app.R.string.homeTitle;

  /**
   * Tag-named fields such as this one, itemTag and additionalServiceTag still hold string ids, so
   * any code that needs the tag text must resolve it first.
   */
  public static int imagePathTag = com.valbenex.app.R.string.imagePathTag;

  public static int inviteContactTitle = com.valbenex.app.R.string.inviteContactTitle;

  public static int inviteTerms = com.valbenex.app.R.string.inviteTerms;

  public static int itemTag = com.valbenex.app.R.string.itemTag;

  public static int lengthTitle = com.valbenex.app.R.string.lengthTitle;

  public static int linkTitle = com.valbenex.app.R.string.linkTitle;

  public static int makePrimary = com.valbenex.app.R.string.makePrimary;

  public static int makePrimaryLabel = com.valbenex.app.R.string.makePrimaryLabel;

  public static int manage_address = com.valbenex.app.R.string.manage_address;

  public static int mode = com.valbenex.app.R.string.mode;

  public static int next = com.valbenex.app.R.string.next;

  public static int next_button_disabled = com.valbenex.app.R.string.next_button_disabled;

  public static int notch_settings_updated = com.valbenex.app.R.string.notch_settings_updated;

  public static int notificationPermissionRationale = com.valbenex.app.R.string.notificationPermissionRationale;

  public static int primaryCard = com.valbenex.app.R.string.primaryCard;

  public static int primaryLabel = com.valbenex.app.R.string.primaryLabel;

  public static int privacy_policy_title = com.valbenex.app.R.string.privacy_policy_title;

  public static int privacy_policy_url = com.valbenex.app.R.string.privacy_policy_url;

  public static int processing = com.valbenex.app.R.string.processing;

  public static int rate_this_app = com.valbenex.app.R.string.rate_this_app;

  /**
   * The id names a format string. The arguments it expects are defined in the resource, not here,
   * so callers supply them through a lookup such as getString(id, args).
   */
  public static int referralCodeFormat = com.valbenex.app.R.string.referralCodeFormat;

  public static int removeDetailMessage = com.valbenex.app.R.string.removeDetailMessage;

  public static int removeDetailTitle = com.valbenex.app.R.string.removeDetailTitle;

  public static int reset_all_requested = com.valbenex.app.R.string.reset_all_requested;

  public static int terms_title = com.valbenex.app.R.string.terms_title;

  public static int terms_url = com.valbenex.app.R.string.terms_url;

  public static int unsavedChangesMessage = com.valbenex.app.R.string.unsavedChangesMessage;

  public static int update_payment = com.valbenex.app.R.string.update_payment;

  public static int webViewTitle = com.valbenex.app.R.string.webViewTitle;

  public static int widthTitle = com.valbenex.app.R.string.widthTitle;
}
