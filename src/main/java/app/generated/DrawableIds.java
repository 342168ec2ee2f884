package app.generated;

/**
 * Declared in name order with uppercase first, but assigned a to z, then A to Z, then a0 to p0. In
 * that assignment order the values strictly ascend.
 */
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
    // Non-final, so these are not compile-time constants: they cannot be switch case labels or
    // annotation values, and callers read them at run time.
    a = 2131230843;
    b = 2131230844;
    c = 2131230845;
    d = 2131230846;
    e = 2131230847;
    f = 2131230848;
    // The first gap: f is 2131230848 and g is 2131230912, so neighbouring names are not
    // neighbouring values.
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
    // The ascent carries across the case change: z is 2131231342 and A is 2131231345.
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
    // The suffixed names continue the same run, Z at 2131231581 and a0 at 2131231582, ending with
    // p0 at 2131231715.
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
}
