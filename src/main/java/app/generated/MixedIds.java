package app.generated;

/**
 * Fields are declared in name order, but assigned a to z, A to Z, a0 to z0, A0 to Z0, a1 to z1, A1
 * to Z1, a2 to z2, then A2. Along that order every value is larger than the one before.
 */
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
    // None of these are final, so they cannot be used as switch case labels or annotation values.
    // Public static fields can be reassigned by any caller, and every reader sees the change.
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
    // The first skip: m is 2131558440 and n is 2131558442. Consecutive names do not imply
    // consecutive values anywhere in this table.
    n = 2131558442;
    o = 2131558443;
    p = 2131558444;
    q = 2131558445;
    r = 2131558446;
    s = 2131558453;
    t = 2131558455;
    u = 2131558456;
    // The sequence jumps from 2131558456 at u to 2131558490 at v.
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
    // Lowercase-with-zero names follow the uppercase ones: Z is 2131558533 and a0 is 2131558534.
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
    // A gap of five: R0 is 2131558578 and S0 is 2131558583.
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
    q1 = 2131558610;
    r1 = 2131558611;
    s1 = 2131558612;
    t1 = 2131558613;
    u1 = 2131558614;
    v1 = 2131558615;
    // The largest mid-table jump so far: v1 is 2131558615 and w1 is 2131558656, a difference of
    // 41.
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
    // Another break: m2 is 2131558727 and n2 is 2131558761.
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
    // y2 is 2131558839, 68 above x2 at 2131558771. z2 follows at 2131558872.
    y2 = 2131558839;
    z2 = 2131558872;
    // A2 is the only uppercase name with the suffix 2 and holds the largest value, 2131558873.
    A2 = 2131558873;
  }
}
