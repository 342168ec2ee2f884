/*
 * Collects integer ids into one class of public static int fields, so other code can read an id as
 * ResourceIds.name. The leading block sets each field from an int literal, and every later field
 * copies a value from R.id when the class is initialised. No initialiser reads another field of
 * this class, so the fields share no state and need no call order: the first read of any field
 * runs every initialiser once, top to bottom. Some fields take the R.id value of an entry with a
 * different name, and five of those repeat the id of another field here.
 */
package app.generated;

import com.valbenex.app.R;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, and an instance carries no state because every field is static. Every field is
 * public and not final, so any code can assign one, and later reads anywhere see the new value for
 * as long as the loaded class lives. None of these fields is volatile, so a write made on one
 * thread is not guaranteed to be seen on another without synchronisation.
 */
public final class ResourceIds {
    /**
     * Each field in this block is set from an int literal equal to the digits after id in its
     * name, so id2131361895 holds 2131361895. The literals are fixed in source and do not follow
     * R: a rebuild that renumbers R.id leaves them unchanged, and only the fields below that read
     * R.id track it. Every literal fits in an int. The largest, 2131363772, is below
     * Integer.MAX_VALUE, 2147483647, so none wraps negative.
     */
    public static int id2131361895 = 2131361895;
    public static int id2131362051 = 2131362051;
    public static int id2131362124 = 2131362124;
    public static int id2131362227 = 2131362227;
    public static int id2131362424 = 2131362424;
    public static int id2131362663 = 2131362663;
    public static int id2131362826 = 2131362826;
    public static int id2131363056 = 2131363056;
    public static int id2131363183 = 2131363183;
    public static int id2131363389 = 2131363389;
    public static int id2131363481 = 2131363481;
    public static int id2131363562 = 2131363562;
    public static int id2131363655 = 2131363655;
    /**
     * Declarations here come in runs of thirteen whose values rise, for example from 2131361895 up
     * to 2131363655 just above. Each new run starts low again, here at 2131361898, so declaration
     * order is not numeric order. Find a field by its name or value, not by where it sits.
     */
    public static int id2131361898 = 2131361898;
    public static int id2131362052 = 2131362052;
    public static int id2131362126 = 2131362126;
    public static int id2131362228 = 2131362228;
    public static int id2131362439 = 2131362439;
    public static int id2131362664 = 2131362664;
    public static int id2131362833 = 2131362833;
    public static int id2131363057 = 2131363057;
    public static int id2131363184 = 2131363184;
    public static int id2131363391 = 2131363391;
    public static int id2131363482 = 2131363482;
    public static int id2131363563 = 2131363563;
    public static int id2131363656 = 2131363656;
    public static int id2131361903 = 2131361903;
    public static int id2131362053 = 2131362053;
    public static int id2131362127 = 2131362127;
    public static int id2131362244 = 2131362244;
    public static int id2131362445 = 2131362445;
    public static int id2131362666 = 2131362666;
    public static int id2131362834 = 2131362834;
    public static int id2131363061 = 2131363061;
    public static int id2131363188 = 2131363188;
    public static int id2131363414 = 2131363414;
    public static int id2131363483 = 2131363483;
    public static int id2131363565 = 2131363565;
    public static int id2131363657 = 2131363657;
    public static int id2131361904 = 2131361904;
    public static int id2131362054 = 2131362054;
    public static int id2131362128 = 2131362128;
    public static int id2131362259 = 2131362259;
    public static int id2131362446 = 2131362446;
    public static int id2131362667 = 2131362667;
    public static int id2131362835 = 2131362835;
    public static int id2131363062 = 2131363062;
    public static int id2131363190 = 2131363190;
    public static int id2131363416 = 2131363416;
    public static int id2131363485 = 2131363485;
    public static int id2131363566 = 2131363566;
    public static int id2131363658 = 2131363658;
    public static int id2131361905 = 2131361905;
    public static int id2131362055 = 2131362055;
    public static int id2131362129 = 2131362129;
    public static int id2131362265 = 2131362265;
    public static int id2131362469 = 2131362469;
    public static int id2131362668 = 2131362668;
    public static int id2131362840 = 2131362840;
    public static int id2131363063 = 2131363063;
    public static int id2131363191 = 2131363191;
    public static int id2131363417 = 2131363417;
    public static int id2131363486 = 2131363486;
    public static int id2131363569 = 2131363569;
    public static int id2131363659 = 2131363659;
    public static int id2131361911 = 2131361911;
    public static int id2131362058 = 2131362058;
    public static int id2131362130 = 2131362130;
    public static int id2131362266 = 2131362266;
    public static int id2131362529 = 2131362529;
    public static int id2131362669 = 2131362669;
    public static int id2131362846 = 2131362846;
    public static int id2131363064 = 2131363064;
    public static int id2131363192 = 2131363192;
    public static int id2131363420 = 2131363420;
    public static int id2131363487 = 2131363487;
    public static int id2131363570 = 2131363570;
    public static int id2131363660 = 2131363660;
    public static int id2131361912 = 2131361912;
    public static int id2131362060 = 2131362060;
    public static int id2131362131 = 2131362131;
    public static int id2131362271 = 2131362271;
    public static int id2131362533 = 2131362533;
    public static int id2131362670 = 2131362670;
    public static int id2131362847 = 2131362847;
    public static int id2131363065 = 2131363065;
    public static int id2131363198 = 2131363198;
    public static int id2131363424 = 2131363424;
    public static int id2131363488 = 2131363488;
    public static int id2131363571 = 2131363571;
    public static int id2131363661 = 2131363661;
    public static int id2131361913 = 2131361913;
    public static int id2131362061 = 2131362061;
    public static int id2131362133 = 2131362133;
    public static int id2131362276 = 2131362276;
    public static int id2131362534 = 2131362534;
    public static int id2131362671 = 2131362671;
    public static int id2131362848 = 2131362848;
    public static int id2131363070 = 2131363070;
    public static int id2131363199 = 2131363199;
    public static int id2131363428 = 2131363428;
    public static int id2131363489 = 2131363489;
    public static int id2131363572 = 2131363572;
    public static int id2131363662 = 2131363662;
    public static int id2131361914 = 2131361914;
    public static int id2131362063 = 2131362063;
    public static int id2131362146 = 2131362146;
    public static int id2131362278 = 2131362278;
    public static int id2131362535 = 2131362535;
    public static int id2131362672 = 2131362672;
    public static int id2131362850 = 2131362850;
    public static int id2131363071 = 2131363071;
    public static int id2131363202 = 2131363202;
    public static int id2131363429 = 2131363429;
    public static int id2131363490 = 2131363490;
    public static int id2131363574 = 2131363574;
    public static int id2131363663 = 2131363663;
    public static int id2131361915 = 2131361915;
    public static int id2131362065 = 2131362065;
    public static int id2131362148 = 2131362148;
    public static int id2131362279 = 2131362279;
    public static int id2131362536 = 2131362536;
    public static int id2131362673 = 2131362673;
    public static int id2131362876 = 2131362876;
    public static int id2131363072 = 2131363072;
    public static int id2131363205 = 2131363205;
    public static int id2131363430 = 2131363430;
    public static int id2131363491 = 2131363491;
    public static int id2131363575 = 2131363575;
    public static int id2131363664 = 2131363664;
    public static int id2131361922 = 2131361922;
    public static int id2131362067 = 2131362067;
    public static int id2131362149 = 2131362149;
    public static int id2131362280 = 2131362280;
    public static int id2131362537 = 2131362537;
    public static int id2131362674 = 2131362674;
    public static int id2131362877 = 2131362877;
    public static int id2131363073 = 2131363073;
    public static int id2131363216 = 2131363216;
    public static int id2131363431 = 2131363431;
    public static int id2131363492 = 2131363492;
    public static int id2131363576 = 2131363576;
    public static int id2131363665 = 2131363665;
    public static int id2131361923 = 2131361923;
    public static int id2131362068 = 2131362068;
    public static int id2131362150 = 2131362150;
    public static int id2131362284 = 2131362284;
    public static int id2131362543 = 2131362543;
    public static int id2131362675 = 2131362675;
    public static int id2131362883 = 2131362883;
    public static int id2131363074 = 2131363074;
    public static int id2131363218 = 2131363218;
    public static int id2131363432 = 2131363432;
    public static int id2131363493 = 2131363493;
    public static int id2131363577 = 2131363577;
    public static int id2131363666 = 2131363666;
    public static int id2131361924 = 2131361924;
    public static int id2131362069 = 2131362069;
    public static int id2131362151 = 2131362151;
    public static int id2131362304 = 2131362304;
    public static int id2131362549 = 2131362549;
    public static int id2131362676 = 2131362676;
    public static int id2131362899 = 2131362899;
    public static int id2131363075 = 2131363075;
    public static int id2131363221 = 2131363221;
    public static int id2131363433 = 2131363433;
    public static int id2131363495 = 2131363495;
    public static int id2131363578 = 2131363578;
    public static int id2131363667 = 2131363667;
    public static int id2131361926 = 2131361926;
    public static int id2131362074 = 2131362074;
    public static int id2131362153 = 2131362153;
    public static int id2131362305 = 2131362305;
    public static int id2131362560 = 2131362560;
    public static int id2131362677 = 2131362677;
    public static int id2131362900 = 2131362900;
    public static int id2131363076 = 2131363076;
    public static int id2131363232 = 2131363232;
    public static int id2131363434 = 2131363434;
    public static int id2131363496 = 2131363496;
    public static int id2131363579 = 2131363579;
    public static int id2131363668 = 2131363668;
    public static int id2131361927 = 2131361927;
    public static int id2131362076 = 2131362076;
    public static int id2131362154 = 2131362154;
    public static int id2131362306 = 2131362306;
    public static int id2131362568 = 2131362568;
    public static int id2131362679 = 2131362679;
    public static int id2131362924 = 2131362924;
    public static int id2131363077 = 2131363077;
    public static int id2131363233 = 2131363233;
    public static int id2131363435 = 2131363435;
    public static int id2131363497 = 2131363497;
    /**
     * To add a literal to this block, keep the name and the value equal. Nothing checks that match
     * at compile time. Where the new line goes changes no value, because each initialiser stands
     * alone and reads nothing else in the class.
     */
    public static int id2131363580 = 2131363580;
    public static int id2131363669 = 2131363669;
    public static int id2131361928 = 2131361928;
    public static int id2131362079 = 2131362079;
    public static int id2131362155 = 2131362155;
    public static int id2131362307 = 2131362307;
    public static int id2131362571 = 2131362571;
    public static int id2131362681 = 2131362681;
    public static int id2131362927 = 2131362927;
    public static int id2131363078 = 2131363078;
    public static int id2131363234 = 2131363234;
    public static int id2131363436 = 2131363436;
    public static int id2131363498 = 2131363498;
    public static int id2131363582 = 2131363582;
    public static int id2131363670 = 2131363670;
    public static int id2131361933 = 2131361933;
    public static int id2131362080 = 2131362080;
    public static int id2131362156 = 2131362156;
    public static int id2131362308 = 2131362308;
    public static int id2131362576 = 2131362576;
    public static int id2131362682 = 2131362682;
    public static int id2131362928 = 2131362928;
    public static int id2131363098 = 2131363098;
    public static int id2131363237 = 2131363237;
    public static int id2131363437 = 2131363437;
    public static int id2131363499 = 2131363499;
    public static int id2131363583 = 2131363583;
    public static int id2131363671 = 2131363671;
    public static int id2131361948 = 2131361948;
    public static int id2131362081 = 2131362081;
    public static int id2131362157 = 2131362157;
    public static int id2131362310 = 2131362310;
    public static int id2131362580 = 2131362580;
    public static int id2131362683 = 2131362683;
    public static int id2131362929 = 2131362929;
    public static int id2131363099 = 2131363099;
    public static int id2131363242 = 2131363242;
    public static int id2131363439 = 2131363439;
    public static int id2131363500 = 2131363500;
    public static int id2131363584 = 2131363584;
    public static int id2131363672 = 2131363672;
    public static int id2131361951 = 2131361951;
    public static int id2131362082 = 2131362082;
    public static int id2131362158 = 2131362158;
    public static int id2131362311 = 2131362311;
    public static int id2131362581 = 2131362581;
    public static int id2131362684 = 2131362684;
    public static int id2131362930 = 2131362930;
    public static int id2131363100 = 2131363100;
    public static int id2131363246 = 2131363246;
    public static int id2131363440 = 2131363440;
    public static int id2131363501 = 2131363501;
    public static int id2131363585 = 2131363585;
    public static int id2131363673 = 2131363673;
    public static int id2131361953 = 2131361953;
    public static int id2131362084 = 2131362084;
    public static int id2131362161 = 2131362161;
    public static int id2131362316 = 2131362316;
    public static int id2131362582 = 2131362582;
    public static int id2131362685 = 2131362685;
    public static int id2131362931 = 2131362931;
    public static int id2131363107 = 2131363107;
    public static int id2131363264 = 2131363264;
    public static int id2131363441 = 2131363441;
    public static int id2131363503 = 2131363503;
    public static int id2131363586 = 2131363586;
    public static int id2131363674 = 2131363674;
    public static int id2131361954 = 2131361954;
    public static int id2131362085 = 2131362085;
    public static int id2131362162 = 2131362162;
    public static int id2131362317 = 2131362317;
    public static int id2131362583 = 2131362583;
    public static int id2131362686 = 2131362686;
    public static int id2131362936 = 2131362936;
    public static int id2131363121 = 2131363121;
    public static int id2131363265 = 2131363265;
    public static int id2131363442 = 2131363442;
    public static int id2131363506 = 2131363506;
    public static int id2131363587 = 2131363587;
    public static int id2131363676 = 2131363676;
    public static int id2131361955 = 2131361955;
    public static int id2131362087 = 2131362087;
    public static int id2131362163 = 2131362163;
    public static int id2131362330 = 2131362330;
    public static int id2131362584 = 2131362584;
    public static int id2131362687 = 2131362687;
    public static int id2131362939 = 2131362939;
    public static int id2131363122 = 2131363122;
    public static int id2131363266 = 2131363266;
    public static int id2131363443 = 2131363443;
    public static int id2131363508 = 2131363508;
    public static int id2131363588 = 2131363588;
    public static int id2131363679 = 2131363679;
    public static int id2131361956 = 2131361956;
    public static int id2131362089 = 2131362089;
    public static int id2131362164 = 2131362164;
    public static int id2131362332 = 2131362332;
    public static int id2131362585 = 2131362585;
    public static int id2131362688 = 2131362688;
    public static int id2131362952 = 2131362952;
    public static int id2131363123 = 2131363123;
    public static int id2131363267 = 2131363267;
    public static int id2131363444 = 2131363444;
    public static int id2131363509 = 2131363509;
    public static int id2131363589 = 2131363589;
    public static int id2131363702 = 2131363702;
    public static int id2131361957 = 2131361957;
    public static int id2131362090 = 2131362090;
    public static int id2131362165 = 2131362165;
    public static int id2131362333 = 2131362333;
    public static int id2131362586 = 2131362586;
    public static int id2131362690 = 2131362690;
    public static int id2131362953 = 2131362953;
    public static int id2131363124 = 2131363124;
    public static int id2131363271 = 2131363271;
    public static int id2131363445 = 2131363445;
    public static int id2131363510 = 2131363510;
    public static int id2131363591 = 2131363591;
    public static int id2131363703 = 2131363703;
    public static int id2131361959 = 2131361959;
    public static int id2131362091 = 2131362091;
    public static int id2131362166 = 2131362166;
    public static int id2131362340 = 2131362340;
    public static int id2131362587 = 2131362587;
    public static int id2131362692 = 2131362692;
    public static int id2131362954 = 2131362954;
    public static int id2131363126 = 2131363126;
    public static int id2131363273 = 2131363273;
    public static int id2131363446 = 2131363446;
    public static int id2131363511 = 2131363511;
    public static int id2131363592 = 2131363592;
    public static int id2131363706 = 2131363706;
    public static int id2131361960 = 2131361960;
    public static int id2131362092 = 2131362092;
    public static int id2131362168 = 2131362168;
    public static int id2131362343 = 2131362343;
    public static int id2131362588 = 2131362588;
    public static int id2131362693 = 2131362693;
    public static int id2131362955 = 2131362955;
    public static int id2131363127 = 2131363127;
    public static int id2131363274 = 2131363274;
    public static int id2131363447 = 2131363447;
    public static int id2131363513 = 2131363513;
    public static int id2131363593 = 2131363593;
    public static int id2131363707 = 2131363707;
    /**
     * A second set of runs begins here with the smallest literal in the block, 2131361797, which
     * is lower than 2131361895 at the top. From here each run holds fourteen fields. There are 26
     * runs of thirteen above and 26 runs of fourteen from here, which gives 338 plus 364, or 702
     * literal fields in all.
     */
    public static int id2131361797 = 2131361797;
    public static int id2131361962 = 2131361962;
    public static int id2131362093 = 2131362093;
    public static int id2131362170 = 2131362170;
    public static int id2131362344 = 2131362344;
    public static int id2131362589 = 2131362589;
    public static int id2131362695 = 2131362695;
    public static int id2131362961 = 2131362961;
    public static int id2131363129 = 2131363129;
    public static int id2131363278 = 2131363278;
    public static int id2131363449 = 2131363449;
    public static int id2131363514 = 2131363514;
    public static int id2131363594 = 2131363594;
    public static int id2131363709 = 2131363709;
    public static int id2131361810 = 2131361810;
    public static int id2131361983 = 2131361983;
    public static int id2131362094 = 2131362094;
    public static int id2131362179 = 2131362179;
    public static int id2131362345 = 2131362345;
    public static int id2131362606 = 2131362606;
    public static int id2131362696 = 2131362696;
    public static int id2131362962 = 2131362962;
    public static int id2131363131 = 2131363131;
    public static int id2131363279 = 2131363279;
    public static int id2131363450 = 2131363450;
    public static int id2131363515 = 2131363515;
    public static int id2131363595 = 2131363595;
    public static int id2131363712 = 2131363712;
    public static int id2131361847 = 2131361847;
    public static int id2131361987 = 2131361987;
    public static int id2131362095 = 2131362095;
    public static int id2131362180 = 2131362180;
    public static int id2131362352 = 2131362352;
    public static int id2131362615 = 2131362615;
    public static int id2131362697 = 2131362697;
    public static int id2131362977 = 2131362977;
    public static int id2131363132 = 2131363132;
    public static int id2131363280 = 2131363280;
    public static int id2131363451 = 2131363451;
    public static int id2131363517 = 2131363517;
    public static int id2131363596 = 2131363596;
    public static int id2131363713 = 2131363713;
    public static int id2131361852 = 2131361852;
    public static int id2131361988 = 2131361988;
    public static int id2131362096 = 2131362096;
    public static int id2131362182 = 2131362182;
    public static int id2131362354 = 2131362354;
    public static int id2131362616 = 2131362616;
    public static int id2131362698 = 2131362698;
    public static int id2131362978 = 2131362978;
    public static int id2131363134 = 2131363134;
    public static int id2131363281 = 2131363281;
    public static int id2131363452 = 2131363452;
    public static int id2131363518 = 2131363518;
    public static int id2131363597 = 2131363597;
    /**
     * Because a field's name spells its value, a number can be checked for presence by searching
     * for id followed by its digits. No other table maps these literals to R.id names.
     */
    public static int id2131363714 = 2131363714;
    public static int id2131361853 = 2131361853;
    public static int id2131361989 = 2131361989;
    public static int id2131362097 = 2131362097;
    public static int id2131362183 = 2131362183;
    public static int id2131362357 = 2131362357;
    public static int id2131362617 = 2131362617;
    public static int id2131362700 = 2131362700;
    public static int id2131362980 = 2131362980;
    public static int id2131363139 = 2131363139;
    public static int id2131363282 = 2131363282;
    public static int id2131363453 = 2131363453;
    public static int id2131363519 = 2131363519;
    public static int id2131363598 = 2131363598;
    public static int id2131363715 = 2131363715;
    public static int id2131361866 = 2131361866;
    public static int id2131361992 = 2131361992;
    public static int id2131362098 = 2131362098;
    public static int id2131362184 = 2131362184;
    public static int id2131362358 = 2131362358;
    public static int id2131362618 = 2131362618;
    public static int id2131362701 = 2131362701;
    public static int id2131362981 = 2131362981;
    public static int id2131363141 = 2131363141;
    public static int id2131363283 = 2131363283;
    public static int id2131363454 = 2131363454;
    public static int id2131363520 = 2131363520;
    public static int id2131363599 = 2131363599;
    public static int id2131363716 = 2131363716;
    public static int id2131361867 = 2131361867;
    public static int id2131361993 = 2131361993;
    public static int id2131362099 = 2131362099;
    public static int id2131362195 = 2131362195;
    public static int id2131362360 = 2131362360;
    public static int id2131362619 = 2131362619;
    public static int id2131362702 = 2131362702;
    public static int id2131362982 = 2131362982;
    public static int id2131363142 = 2131363142;
    public static int id2131363284 = 2131363284;
    public static int id2131363455 = 2131363455;
    public static int id2131363521 = 2131363521;
    public static int id2131363600 = 2131363600;
    public static int id2131363717 = 2131363717;
    public static int id2131361868 = 2131361868;
    public static int id2131361994 = 2131361994;
    public static int id2131362100 = 2131362100;
    public static int id2131362208 = 2131362208;
    public static int id2131362361 = 2131362361;
    public static int id2131362620 = 2131362620;
    public static int id2131362704 = 2131362704;
    public static int id2131362983 = 2131362983;
    public static int id2131363149 = 2131363149;
    public static int id2131363285 = 2131363285;
    public static int id2131363456 = 2131363456;
    public static int id2131363522 = 2131363522;
    public static int id2131363601 = 2131363601;
    public static int id2131363718 = 2131363718;
    public static int id2131361869 = 2131361869;
    public static int id2131361995 = 2131361995;
    public static int id2131362101 = 2131362101;
    public static int id2131362209 = 2131362209;
    public static int id2131362362 = 2131362362;
    public static int id2131362621 = 2131362621;
    public static int id2131362705 = 2131362705;
    public static int id2131362989 = 2131362989;
    public static int id2131363151 = 2131363151;
    public static int id2131363286 = 2131363286;
    public static int id2131363457 = 2131363457;
    public static int id2131363523 = 2131363523;
    public static int id2131363602 = 2131363602;
    public static int id2131363719 = 2131363719;
    public static int id2131361870 = 2131361870;
    public static int id2131361996 = 2131361996;
    public static int id2131362102 = 2131362102;
    public static int id2131362210 = 2131362210;
    public static int id2131362372 = 2131362372;
    public static int id2131362622 = 2131362622;
    public static int id2131362716 = 2131362716;
    public static int id2131362991 = 2131362991;
    public static int id2131363152 = 2131363152;
    public static int id2131363287 = 2131363287;
    public static int id2131363458 = 2131363458;
    public static int id2131363524 = 2131363524;
    public static int id2131363603 = 2131363603;
    public static int id2131363721 = 2131363721;
    public static int id2131361872 = 2131361872;
    public static int id2131361997 = 2131361997;
    public static int id2131362103 = 2131362103;
    public static int id2131362211 = 2131362211;
    public static int id2131362376 = 2131362376;
    public static int id2131362623 = 2131362623;
    public static int id2131362763 = 2131362763;
    public static int id2131362992 = 2131362992;
    public static int id2131363153 = 2131363153;
    public static int id2131363288 = 2131363288;
    public static int id2131363460 = 2131363460;
    public static int id2131363532 = 2131363532;
    public static int id2131363604 = 2131363604;
    public static int id2131363726 = 2131363726;
    public static int id2131361873 = 2131361873;
    public static int id2131362004 = 2131362004;
    public static int id2131362105 = 2131362105;
    public static int id2131362212 = 2131362212;
    public static int id2131362377 = 2131362377;
    public static int id2131362626 = 2131362626;
    public static int id2131362768 = 2131362768;
    public static int id2131362994 = 2131362994;
    public static int id2131363154 = 2131363154;
    public static int id2131363290 = 2131363290;
    public static int id2131363461 = 2131363461;
    public static int id2131363533 = 2131363533;
    public static int id2131363605 = 2131363605;
    public static int id2131363727 = 2131363727;
    public static int id2131361879 = 2131361879;
    public static int id2131362005 = 2131362005;
    public static int id2131362107 = 2131362107;
    public static int id2131362213 = 2131362213;
    public static int id2131362379 = 2131362379;
    public static int id2131362627 = 2131362627;
    public static int id2131362770 = 2131362770;
    public static int id2131363020 = 2131363020;
    public static int id2131363157 = 2131363157;
    public static int id2131363291 = 2131363291;
    public static int id2131363462 = 2131363462;
    public static int id2131363535 = 2131363535;
    public static int id2131363606 = 2131363606;
    public static int id2131363734 = 2131363734;
    public static int id2131361880 = 2131361880;
    public static int id2131362006 = 2131362006;
    public static int id2131362108 = 2131362108;
    public static int id2131362214 = 2131362214;
    public static int id2131362381 = 2131362381;
    public static int id2131362628 = 2131362628;
    public static int id2131362771 = 2131362771;
    public static int id2131363021 = 2131363021;
    public static int id2131363158 = 2131363158;
    public static int id2131363292 = 2131363292;
    public static int id2131363463 = 2131363463;
    public static int id2131363536 = 2131363536;
    public static int id2131363607 = 2131363607;
    public static int id2131363743 = 2131363743;
    public static int id2131361881 = 2131361881;
    public static int id2131362013 = 2131362013;
    public static int id2131362110 = 2131362110;
    public static int id2131362215 = 2131362215;
    public static int id2131362387 = 2131362387;
    public static int id2131362629 = 2131362629;
    public static int id2131362772 = 2131362772;
    public static int id2131363022 = 2131363022;
    public static int id2131363160 = 2131363160;
    public static int id2131363298 = 2131363298;
    public static int id2131363465 = 2131363465;
    public static int id2131363537 = 2131363537;
    public static int id2131363608 = 2131363608;
    public static int id2131363745 = 2131363745;
    public static int id2131361882 = 2131361882;
    public static int id2131362018 = 2131362018;
    public static int id2131362111 = 2131362111;
    public static int id2131362216 = 2131362216;
    public static int id2131362388 = 2131362388;
    public static int id2131362630 = 2131362630;
    public static int id2131362775 = 2131362775;
    public static int id2131363026 = 2131363026;
    public static int id2131363162 = 2131363162;
    public static int id2131363319 = 2131363319;
    public static int id2131363466 = 2131363466;
    public static int id2131363538 = 2131363538;
    public static int id2131363609 = 2131363609;
    public static int id2131363748 = 2131363748;
    public static int id2131361883 = 2131361883;
    public static int id2131362019 = 2131362019;
    public static int id2131362112 = 2131362112;
    public static int id2131362217 = 2131362217;
    public static int id2131362389 = 2131362389;
    public static int id2131362632 = 2131362632;
    public static int id2131362776 = 2131362776;
    public static int id2131363027 = 2131363027;
    public static int id2131363163 = 2131363163;
    public static int id2131363323 = 2131363323;
    public static int id2131363467 = 2131363467;
    public static int id2131363539 = 2131363539;
    public static int id2131363610 = 2131363610;
    public static int id2131363749 = 2131363749;
    public static int id2131361884 = 2131361884;
    public static int id2131362027 = 2131362027;
    public static int id2131362113 = 2131362113;
    public static int id2131362218 = 2131362218;
    public static int id2131362403 = 2131362403;
    public static int id2131362633 = 2131362633;
    public static int id2131362782 = 2131362782;
    public static int id2131363029 = 2131363029;
    public static int id2131363164 = 2131363164;
    public static int id2131363331 = 2131363331;
    public static int id2131363471 = 2131363471;
    public static int id2131363540 = 2131363540;
    public static int id2131363611 = 2131363611;
    public static int id2131363750 = 2131363750;
    public static int id2131361885 = 2131361885;
    public static int id2131362028 = 2131362028;
    public static int id2131362114 = 2131362114;
    public static int id2131362219 = 2131362219;
    public static int id2131362404 = 2131362404;
    public static int id2131362634 = 2131362634;
    public static int id2131362784 = 2131362784;
    public static int id2131363032 = 2131363032;
    public static int id2131363168 = 2131363168;
    public static int id2131363343 = 2131363343;
    public static int id2131363472 = 2131363472;
    public static int id2131363541 = 2131363541;
    public static int id2131363612 = 2131363612;
    public static int id2131363757 = 2131363757;
    public static int id2131361886 = 2131361886;
    public static int id2131362038 = 2131362038;
    public static int id2131362115 = 2131362115;
    public static int id2131362220 = 2131362220;
    public static int id2131362405 = 2131362405;
    public static int id2131362635 = 2131362635;
    public static int id2131362794 = 2131362794;
    public static int id2131363033 = 2131363033;
    public static int id2131363171 = 2131363171;
    public static int id2131363345 = 2131363345;
    public static int id2131363473 = 2131363473;
    public static int id2131363542 = 2131363542;
    public static int id2131363631 = 2131363631;
    public static int id2131363758 = 2131363758;
    public static int id2131361887 = 2131361887;
    public static int id2131362039 = 2131362039;
    public static int id2131362116 = 2131362116;
    public static int id2131362221 = 2131362221;
    public static int id2131362406 = 2131362406;
    public static int id2131362648 = 2131362648;
    public static int id2131362800 = 2131362800;
    public static int id2131363034 = 2131363034;
    public static int id2131363173 = 2131363173;
    public static int id2131363355 = 2131363355;
    public static int id2131363474 = 2131363474;
    public static int id2131363543 = 2131363543;
    public static int id2131363632 = 2131363632;
    public static int id2131363762 = 2131363762;
    public static int id2131361888 = 2131361888;
    public static int id2131362041 = 2131362041;
    public static int id2131362118 = 2131362118;
    public static int id2131362222 = 2131362222;
    public static int id2131362409 = 2131362409;
    public static int id2131362649 = 2131362649;
    public static int id2131362801 = 2131362801;
    public static int id2131363040 = 2131363040;
    public static int id2131363174 = 2131363174;
    public static int id2131363366 = 2131363366;
    public static int id2131363475 = 2131363475;
    public static int id2131363544 = 2131363544;
    public static int id2131363633 = 2131363633;
    public static int id2131363764 = 2131363764;
    public static int id2131361891 = 2131361891;
    public static int id2131362044 = 2131362044;
    public static int id2131362119 = 2131362119;
    public static int id2131362223 = 2131362223;
    public static int id2131362418 = 2131362418;
    public static int id2131362650 = 2131362650;
    public static int id2131362806 = 2131362806;
    public static int id2131363041 = 2131363041;
    public static int id2131363175 = 2131363175;
    public static int id2131363384 = 2131363384;
    public static int id2131363476 = 2131363476;
    public static int id2131363556 = 2131363556;
    public static int id2131363638 = 2131363638;
    public static int id2131363765 = 2131363765;
    public static int id2131361892 = 2131361892;
    public static int id2131362045 = 2131362045;
    public static int id2131362120 = 2131362120;
    public static int id2131362224 = 2131362224;
    public static int id2131362421 = 2131362421;
    public static int id2131362652 = 2131362652;
    public static int id2131362807 = 2131362807;
    public static int id2131363046 = 2131363046;
    public static int id2131363176 = 2131363176;
    public static int id2131363385 = 2131363385;
    public static int id2131363477 = 2131363477;
    public static int id2131363557 = 2131363557;
    public static int id2131363641 = 2131363641;
    public static int id2131363766 = 2131363766;
    public static int id2131361893 = 2131361893;
    public static int id2131362048 = 2131362048;
    public static int id2131362121 = 2131362121;
    public static int id2131362225 = 2131362225;
    public static int id2131362422 = 2131362422;
    public static int id2131362653 = 2131362653;
    public static int id2131362822 = 2131362822;
    public static int id2131363051 = 2131363051;
    public static int id2131363177 = 2131363177;
    public static int id2131363386 = 2131363386;
    public static int id2131363478 = 2131363478;
    public static int id2131363560 = 2131363560;
    public static int id2131363653 = 2131363653;
    public static int id2131363767 = 2131363767;
    public static int id2131361894 = 2131361894;
    public static int id2131362050 = 2131362050;
    public static int id2131362123 = 2131362123;
    public static int id2131362226 = 2131362226;
    public static int id2131362423 = 2131362423;
    public static int id2131362662 = 2131362662;
    public static int id2131362823 = 2131362823;
    public static int id2131363054 = 2131363054;
    public static int id2131363178 = 2131363178;
    public static int id2131363388 = 2131363388;
    public static int id2131363480 = 2131363480;
    public static int id2131363561 = 2131363561;
    public static int id2131363654 = 2131363654;
    /**
     * This is the last literal field and the largest value, 2131363772. The smallest is
     * 2131361797. The difference is 1975, so the range covers 1976 numbers inclusive, yet the
     * block declares only 702 fields, and most numbers in that range have no field here.
     */
    public static int id2131363772 = 2131363772;

  /**
   * From here each field is set from the R.id field named on its right, read when this class is
   * initialised. The int is copied, so assigning a new value to a field here changes nothing in
   * R.id, and other fields that copied the same R.id value keep theirs. Each right-hand side must
   * name a field that R.id declares, or this file fails to compile. Removing an id from the
   * resources therefore means removing or changing its line here.
   */
  public static int B1 = R.id.B1;

  /**
   * Short names such as D7 are kept exactly as R.id spells them. Keep both sides spelled the same
   * when editing: a mismatch either fails compilation or silently reads a different R.id entry, if
   * one with that spelling exists.
   */
  public static int D7 = R.id.D7;

  public static int F8 = R.id.F8;

  public static int G6 = R.id.G6;

  public static int H2 = R.id.H2;

  public static int I6 = R.id.I6;

  public static int J0 = R.id.J0;

  public static int Ka = R.id.Ka;

  public static int L0 = R.id.L0;

  public static int L1 = R.id.L1;

  public static int L4 = R.id.L4;

  public static int M4 = R.id.M4;

  /**
   * None of these fields is final, so none is a constant expression. A switch therefore cannot use
   * ResourceIds.N, or any other field here, as a case label, and callers must compare with == in
   * an if/else chain. The value is read from the field at run time rather than folded in by the
   * compiler.
   */
  public static int N = R.id.N;

  public static int O1 = R.id.O1;

  public static int O2 = R.id.O2;

  public static int O5 = R.id.O5;

  public static int P4 = R.id.P4;

  public static int R1 = R.id.R1;

  public static int U = R.id.U;

  public static int Ub = R.id.Ub;

  public static int V9 = R.id.V9;

  public static int Y7 = R.id.Y7;

  public static int Ya = R.id.Ya;

  public static int Z = R.id.Z;

  public static int a4 = R.id.a4;

  public static int aa = R.id.aa;

  /**
   * actionButton and action_button, further down, read two different R.id entries, and the shown
   * code does not make them equal. An id taken from one is therefore not a match for the other,
   * and each must be used with whatever is declared under that exact name.
   */
  public static int actionButton = R.id.actionButton;

  public static int actionChat = R.id.actionChat;

  public static int actionIcon = R.id.actionIcon;

  public static int actionLandingScreenToNext = R.id.actionLandingScreenToNext;

  public static int actionSollaRixFragmentToSollaRixSuccessFragment = R.id.actionSollaRixFragmentToSollaRixSuccessFragment;

  public static int actionToCheckout = R.id.actionToCheckout;

  /**
   * actionToDrivewaySizeAndType and toDrivewaySizeAndType, near the end of the class, read
   * separate R.id entries and neither copies the other. Moving a caller from one field to the
   * other changes the id it passes.
   */
  public static int actionToDrivewaySizeAndType = R.id.actionToDrivewaySizeAndType;

  public static int actionUnPauseScheduleFragmentToUnPauseWeedLengthFragment = R.id.actionUnPauseScheduleFragmentToUnPauseWeedLengthFragment;

  public static int actionUnPauseWeedLengthToEditGardenRecurring = R.id.actionUnPauseWeedLengthToEditGardenRecurring;

  public static int action_button = R.id.action_button;

  public static int action_editGardenRecurringFragment_to_leavzPlanFragment = R.id.action_editGardenRecurringFragment_to_leavzPlanFragment;

  public static int action_editGardenRecurringFragment_to_pauseFragment = R.id.action_editGardenRecurringFragment_to_pauseFragment;

  public static int action_editGardenRecurringFragment_to_unPauseScheduleFragment = R.id.action_editGardenRecurringFragment_to_unPauseScheduleFragment;

  /**
   * action_icon and actionIcon differ only in naming style, yet they are separate R.id entries, as
   * are action_title and actionTitle-style pairs elsewhere. Pick the field whose name matches the
   * resource declaration exactly.
   */
  public static int action_icon = R.id.action_icon;

  public static int action_image = R.id.action_image;

  public static int action_item_button = R.id.action_item_button;

  public static int action_item_image = R.id.action_item_image;

  public static int action_item_subtitle = R.id.action_item_subtitle;

  public static int action_item_title = R.id.action_item_title;

  public static int action_negRatingLandingLandingFragment_to_ratingTakeToAppStoreFragment = R.id.action_negRatingLandingLandingFragment_to_ratingTakeToAppStoreFragment;

  public static int action_posRatingLandingLandingFragment_to_ratingTakeToAppStoreFragment = R.id.action_posRatingLandingLandingFragment_to_ratingTakeToAppStoreFragment;

  public static int action_primary_button = R.id.action_primary_button;

  public static int action_rating_feedback_to_customer_support = R.id.action_rating_feedback_to_customer_support;

  public static int action_secondary_button = R.id.action_secondary_button;

  public static int action_subtitle = R.id.action_subtitle;

  public static int action_title = R.id.action_title;

  public static int addCardButton = R.id.addCardButton;

  /**
   * addOnActionId reads R.id.addOnActionId, while addOnNextActionId just below reads
   * R.id.addOnsFragment. The two fields are not tied, so a change to one does not move the other.
   */
  public static int addOnActionId = R.id.addOnActionId;

  // The order steps name the step an order draft leads on from under their own names; each is the
  // id the draft's buildDirections answers to (app.order.draft.ValbenexOrderDraft).
  public static int addOnNextActionId = R.id.addOnsFragment;

  /**
   * Holds the same value as addOnNextActionId, since both read R.id.addOnsFragment. If code
   * compares an id against both fields in one if/else chain, only the branch tested first can run
   * for that value. For an id equal to R.id.addOnsFragment, a test on addOnsFragment placed first
   * wins, and the addOnNextActionId branch is never reached for it.
   */
  public static int addOnsFragment = R.id.addOnsFragment;

  public static int addressIcon = R.id.addressIcon;

  public static int addressLabel = R.id.addressLabel;

  public static int addressPrimaryButton = R.id.addressPrimaryButton;

  public static int addressSecondaryButton = R.id.addressSecondaryButton;

  public static int animation_view = R.id.animation_view;

  /**
   * appBar, appBarLayout and app_bar are three separate R.id entries, each copied under its own
   * name. The class does not merge them, so a lookup must use the one whose name the resources
   * declare.
   */
  public static int appBar = R.id.appBar;

  public static int appBarLayout = R.id.appBarLayout;

  public static int appRatingDestination = R.id.appRatingDestination;

  public static int app_bar = R.id.app_bar;

  public static int apply_button = R.id.apply_button;

  public static int arrowIcon = R.id.arrowIcon;

  public static int avatar_image = R.id.avatar_image;

  public static int backButton = R.id.backButton;

  public static int back_icon = R.id.back_icon;

  public static int back_image = R.id.back_image;

  public static int backgroundLayer = R.id.backgroundLayer;

  public static int badge_image = R.id.badge_image;

  public static int bannerContainer = R.id.bannerContainer;

  public static int bannerLayout = R.id.bannerLayout;

  public static int body_text = R.id.body_text;

  public static int borderLayer = R.id.borderLayer;

  public static int bottomLayout = R.id.bottomLayout;

  public static int bottomNavigation = R.id.bottomNavigation;

  /**
   * dashboardBannerContainer sits out of alphabetical order, between bottomNavigation and
   * btnRemove. Order changes nothing here, because no initialiser reads a field of this class, so
   * lines can be moved or regrouped without changing any value.
   */
  public static int dashboardBannerContainer = R.id.dashboardBannerContainer;

  public static int btnRemove = R.id.btnRemove;

  public static int button = R.id.button;

  public static int buttonDeleteCard = R.id.buttonDeleteCard;

  public static int buttonMakePrimary = R.id.buttonMakePrimary;

  public static int button_image_text_button = R.id.button_image_text_button;

  public static int button_image_text_image = R.id.button_image_text_image;

  public static int button_image_text_subtitle = R.id.button_image_text_subtitle;

  public static int button_image_text_title = R.id.button_image_text_title;

  public static int button_recycler_button = R.id.button_recycler_button;

  public static int button_recycler_list = R.id.button_recycler_list;

  public static int c0 = R.id.c0;

  public static int c9 = R.id.c9;

  public static int ca = R.id.ca;

  public static int cancel_button = R.id.cancel_button;

  public static int caption = R.id.caption;

  public static int carCountActionId = R.id.carCountActionId;

  public static int card1 = R.id.card1;

  public static int card2 = R.id.card2;

  public static int cardDivider = R.id.cardDivider;

  public static int cardGuideline = R.id.cardGuideline;

  public static int cardInputWidget = R.id.cardInputWidget;

  public static int cardLayout = R.id.cardLayout;

  public static int cardListActionButton = R.id.cardListActionButton;

  public static int cardListCardOne = R.id.cardListCardOne;

  public static int cardListCardThree = R.id.cardListCardThree;

  public static int cardListCardTwo = R.id.cardListCardTwo;

  public static int cardListDetailOne = R.id.cardListDetailOne;

  public static int cardListDetailTwo = R.id.cardListDetailTwo;

  public static int cardListIncludedRow = R.id.cardListIncludedRow;

  public static int cardListLabelOne = R.id.cardListLabelOne;

  public static int cardListLabelTwo = R.id.cardListLabelTwo;

  public static int cardListTitle = R.id.cardListTitle;

  public static int cardNameText = R.id.cardNameText;

  public static int cardSubtitleText = R.id.cardSubtitleText;

  public static int cardTitleText = R.id.cardTitleText;

  public static int cardView = R.id.cardView;

  public static int card_header_divider = R.id.card_header_divider;

  public static int card_header_guideline = R.id.card_header_guideline;

  public static int card_header_layout = R.id.card_header_layout;

  public static int card_header_subtitle = R.id.card_header_subtitle;

  public static int card_header_title = R.id.card_header_title;

  public static int card_image = R.id.card_image;

  public static int card_list_fab = R.id.card_list_fab;

  public static int card_list_recycler = R.id.card_list_recycler;

  public static int center_end_guideline = R.id.center_end_guideline;

  public static int center_start_guideline = R.id.center_start_guideline;

  public static int chip_group = R.id.chip_group;

  public static int clearIcon = R.id.clearIcon;

  public static int closeButton = R.id.closeButton;

  /**
   * Although named like a destination, this field is set from R.id.action_welteRo_to_timeChooser,
   * an entry with another name. commentAndPhotosFragment therefore holds whatever R declares for
   * that entry. To trace its value, look up action_welteRo_to_timeChooser in R rather than this
   * field's own name.
   */
  public static int commentAndPhotosFragment = R.id.action_welteRo_to_timeChooser;

  public static int conditionFirst = R.id.conditionFirst;

  public static int conditionOther = R.id.conditionOther;

  public static int conditionSecond = R.id.conditionSecond;

  public static int contactSupport = R.id.contactSupport;

  public static int container = R.id.container;

  public static int container_layout = R.id.container_layout;

  public static int content = R.id.content;

  public static int contentContainer = R.id.contentContainer;

  public static int contentFrame = R.id.contentFrame;

  public static int content_container = R.id.content_container;

  public static int content_layout = R.id.content_layout;

  public static int countLabel = R.id.countLabel;

  /**
   * couponFragment and scheduleDestinationId, further down, both read R.id.couponFragment, so they
   * hold one value unless one is reassigned at run time. Given only the number, a reader cannot
   * tell which of the two names produced it.
   */
  public static int couponFragment = R.id.couponFragment;

  public static int custom_quote_header_text = R.id.custom_quote_header_text;

  /**
   * The first read of dashboardDestination, or of any other field, makes the JVM run every
   * initialiser in this class first, once, under its class-initialisation lock. Another thread's
   * concurrent first read waits, then sees every field set.
   */
  public static int dashboardDestination = R.id.dashboardDestination;

  public static int date_label = R.id.date_label;

  public static int defaultAction = R.id.defaultAction;

  public static int deleteButton = R.id.deleteButton;

  public static int detail_barrier = R.id.detail_barrier;

  public static int detail_card = R.id.detail_card;

  public static int detail_image = R.id.detail_image;

  public static int detail_text = R.id.detail_text;

  public static int dialog_first_button = R.id.dialog_first_button;

  public static int dialog_message = R.id.dialog_message;

  public static int dialog_second_button = R.id.dialog_second_button;

  public static int dialog_title = R.id.dialog_title;

  public static int discountLabel = R.id.discountLabel;

  public static int divider = R.id.divider;

  public static int divider_view = R.id.divider_view;

  /**
   * drivewayFragment and quoteNextStep both read R.id.drivewayFragment, so they share one value.
   * The same holds for drivewayShapeFragment with drivewayTypeAndShapeNext, and for
   * drivewayWidthAndLengthFragment with drivewayWidthAndLengthNext, just below.
   */
  public static int drivewayFragment = R.id.drivewayFragment;

  public static int drivewayShapeFragment = R.id.drivewayShapeFragment;

  /**
   * Reads R.id.drivewayShapeFragment rather than an entry of its own name, so it starts equal to
   * drivewayShapeFragment on the line above. Each is its own int, so reassigning either one at run
   * time splits them.
   */
  public static int drivewayTypeAndShapeNext = R.id.drivewayShapeFragment;

  public static int drivewayWidthAndLengthFragment = R.id.drivewayWidthAndLengthFragment;

  /**
   * Starts equal to drivewayWidthAndLengthFragment above, since both read
   * R.id.drivewayWidthAndLengthFragment. drivewayWidthAndLengthNextAction and
   * drivewayWidthAndLengthPreviousAction, next, each read their own R.id entry. This code does not
   * link the Next field to the NextAction field.
   */
  public static int drivewayWidthAndLengthNext = R.id.drivewayWidthAndLengthFragment;

  public static int drivewayWidthAndLengthNextAction = R.id.drivewayWidthAndLengthNextAction;

  public static int drivewayWidthAndLengthPreviousAction = R.id.drivewayWidthAndLengthPreviousAction;

  public static int e3 = R.id.e3;

  public static int e7 = R.id.e7;

  public static int ea = R.id.ea;

  public static int editRecurringButton = R.id.editRecurringButton;

  public static int editRecurringText = R.id.editRecurringText;

  public static int editRecurringTitle = R.id.editRecurringTitle;

  public static int emailInput = R.id.emailInput;

  public static int emptyStateContainer = R.id.emptyStateContainer;

  public static int emptyText = R.id.emptyText;

  public static int empty_layout = R.id.empty_layout;

  public static int empty_text = R.id.empty_text;

  public static int endGuideline = R.id.endGuideline;

  public static int estimatedDelivery = R.id.estimatedDelivery;

  public static int expiryText = R.id.expiryText;

  public static int f3 = R.id.f3;

  public static int f7 = R.id.f7;

  public static int feedbackText = R.id.feedbackText;

  public static int fifthTabDestination = R.id.fifthTabDestination;

  public static int firstCardView = R.id.firstCardView;

  public static int firstItem = R.id.firstItem;

  public static int firstNoToolbarDestination = R.id.firstNoToolbarDestination;

  public static int first_barrier = R.id.first_barrier;

  public static int first_button = R.id.first_button;

  public static int first_field = R.id.first_field;

  public static int first_include = R.id.first_include;

  public static int footerButton = R.id.footerButton;

  public static int footerText = R.id.footerText;

  public static int footer_text = R.id.footer_text;

  public static int fourButtonsButtonFour = R.id.fourButtonsButtonFour;

  public static int fourButtonsButtonOne = R.id.fourButtonsButtonOne;

  public static int fourButtonsButtonThree = R.id.fourButtonsButtonThree;

  public static int fourButtonsButtonTwo = R.id.fourButtonsButtonTwo;

  public static int fourButtonsLabelOne = R.id.fourButtonsLabelOne;

  public static int fourButtonsLabelTwo = R.id.fourButtonsLabelTwo;

  public static int fourthNoToolbarDestination = R.id.fourthNoToolbarDestination;

  public static int fourth_button = R.id.fourth_button;

  /**
   * fragmentContainer, fragment_container and fragment_holder are distinct R.id names, like
   * navHostFragment, navHostContainer and nav_host_fragment further down. The class holds one
   * field per name, so each must match the name used where the id is declared.
   */
  public static int fragmentContainer = R.id.fragmentContainer;

  public static int fragment_container = R.id.fragment_container;

  public static int fragment_holder = R.id.fragment_holder;

  public static int frameDescriptionText = R.id.frameDescriptionText;

  public static int frameTitleText = R.id.frameTitleText;

  public static int g3 = R.id.g3;

  public static int giveGiftButton = R.id.giveGiftButton;

  public static int guideline = R.id.guideline;

  public static int guidelineOne = R.id.guidelineOne;

  public static int guidelineTwo = R.id.guidelineTwo;

  public static int h2 = R.id.h2;

  public static int h3 = R.id.h3;

  public static int header = R.id.header;

  public static int headerItem = R.id.headerItem;

  public static int headerSubTitle = R.id.headerSubTitle;

  public static int headerText = R.id.headerText;

  public static int headerTitle = R.id.headerTitle;

  public static int header_text = R.id.header_text;

  public static int helpMenuItem = R.id.helpMenuItem;

  public static int hint_text = R.id.hint_text;

  public static int horizontal_divider_end = R.id.horizontal_divider_end;

  public static int horizontal_divider_start = R.id.horizontal_divider_start;

  public static int href = R.id.href;

  public static int i3 = R.id.i3;

  public static int icon = R.id.icon;

  public static int iconImage = R.id.iconImage;

  public static int iconView = R.id.iconView;

  public static int icon_image = R.id.icon_image;

  public static int icon_view = R.id.icon_view;

  public static int id_title = R.id.id_title;

  public static int imageView = R.id.imageView;

  public static int imageViewCard = R.id.imageViewCard;

  public static int image_card = R.id.image_card;

  public static int image_pair_icon = R.id.image_pair_icon;

  public static int image_pair_image = R.id.image_pair_image;

  public static int image_text_card_image = R.id.image_text_card_image;

  public static int image_text_card_subtitle = R.id.image_text_card_subtitle;

  public static int image_text_card_title = R.id.image_text_card_title;

  public static int include_pair_subtitle = R.id.include_pair_subtitle;

  public static int include_pair_title = R.id.include_pair_title;

  public static int indicator = R.id.indicator;

  public static int infoIconImage = R.id.infoIconImage;

  public static int infoSubtitleText = R.id.infoSubtitleText;

  public static int infoTitleText = R.id.infoTitleText;

  public static int infoValueText = R.id.infoValueText;

  public static int info_text = R.id.info_text;

  public static int input = R.id.input;

  public static int inputLayout = R.id.inputLayout;

  public static int inputText = R.id.inputText;

  public static int input_field_animation = R.id.input_field_animation;

  public static int input_field_error = R.id.input_field_error;

  public static int input_field_helper = R.id.input_field_helper;

  public static int input_field_icon = R.id.input_field_icon;

  public static int input_field_input = R.id.input_field_input;

  public static int input_field_label = R.id.input_field_label;

  public static int itemImage = R.id.itemImage;

  public static int item_list = R.id.item_list;

  public static int item_text_view = R.id.item_text_view;

  public static int itemsList = R.id.itemsList;

  public static int itemsRecycler = R.id.itemsRecycler;

  public static int j3 = R.id.j3;

  public static int jobTypeImage = R.id.jobTypeImage;

  public static int jobTypeName = R.id.jobTypeName;

  public static int job_detail_subtitle = R.id.job_detail_subtitle;

  public static int job_detail_title = R.id.job_detail_title;

  public static int job_detail_value = R.id.job_detail_value;

  public static int job_list = R.id.job_list;

  public static int job_rating_card = R.id.job_rating_card;

  public static int job_rating_comment_card = R.id.job_rating_comment_card;

  public static int job_rating_heading = R.id.job_rating_heading;

  public static int job_rating_image = R.id.job_rating_image;

  public static int job_rating_label = R.id.job_rating_label;

  public static int job_rating_subheading = R.id.job_rating_subheading;

  public static int jobsDestination = R.id.jobsDestination;

  public static int l4 = R.id.l4;

  public static int label = R.id.label;

  public static int label1 = R.id.label1;

  public static int label2 = R.id.label2;

  public static int labelText = R.id.labelText;

  public static int label_text = R.id.label_text;

  public static int landingFlexDescription = R.id.landingFlexDescription;

  public static int landingFlexImage = R.id.landingFlexImage;

  public static int landingFlexTitle = R.id.landingFlexTitle;

  public static int lastFourText = R.id.lastFourText;

  public static int length_text = R.id.length_text;

  public static int linearItemLabel = R.id.linearItemLabel;

  public static int linkDestination = R.id.linkDestination;

  public static int list = R.id.list;

  public static int listLayout = R.id.listLayout;

  public static int list_container = R.id.list_container;

  public static int list_progress_indicator = R.id.list_progress_indicator;

  public static int loading_animation = R.id.loading_animation;

  public static int lot_size_chips_scroll_view = R.id.lot_size_chips_scroll_view;

  public static int lowerHalf = R.id.lowerHalf;

  public static int m5 = R.id.m5;

  public static int mImageRouteRequestedFor = R.id.mImageRouteRequestedFor;

  public static int mRouteRequiredDateHelp = R.id.mRouteRequiredDateHelp;

  public static int mSRouteRequestedDate = R.id.mSRouteRequestedDate;

  public static int mServiceRequestTimeWindow = R.id.mServiceRequestTimeWindow;

  public static int mServiceTotalCost = R.id.mServiceTotalCost;

  public static int makePrimaryButton = R.id.makePrimaryButton;

  public static int mediaIcon = R.id.mediaIcon;

  public static int mediaImage = R.id.mediaImage;

  public static int mediaText = R.id.mediaText;

  public static int mediaTitle = R.id.mediaTitle;

  public static int mediumCracks = R.id.mediumCracks;

  public static int messageText = R.id.messageText;

  public static int message_text = R.id.message_text;

  public static int minusButton = R.id.minusButton;

  public static int nameInput = R.id.nameInput;

  public static int navHostContainer = R.id.navHostContainer;

  public static int navHostFragment = R.id.navHostFragment;

  public static int nav_host_fragment = R.id.nav_host_fragment;

  public static int nestedActionButton = R.id.nestedActionButton;

  public static int nestedBarrier = R.id.nestedBarrier;

  public static int nestedContentLayout = R.id.nestedContentLayout;

  public static int nestedFourthButton = R.id.nestedFourthButton;

  public static int nestedGraphDestination = R.id.nestedGraphDestination;

  public static int nestedHeaderLayout = R.id.nestedHeaderLayout;

  public static int nestedImageView = R.id.nestedImageView;

  public static int nestedLinearContainer = R.id.nestedLinearContainer;

  public static int nestedNavHostFragment = R.id.nestedNavHostFragment;

  public static int nestedPrimaryButton = R.id.nestedPrimaryButton;

  public static int nestedSecondaryButton = R.id.nestedSecondaryButton;

  public static int nestedSubtitleText = R.id.nestedSubtitleText;

  public static int nestedThirdButton = R.id.nestedThirdButton;

  public static int nestedTitleText = R.id.nestedTitleText;

  public static int nested_recycler_view = R.id.nested_recycler_view;

  public static int numberText = R.id.numberText;

  public static int optionsLayout = R.id.optionsLayout;

  public static int other_shape_scroll_view = R.id.other_shape_scroll_view;

  public static int other_size_scroll_view = R.id.other_size_scroll_view;

  public static int other_slope_scroll_view = R.id.other_slope_scroll_view;

  public static int p9 = R.id.p9;

  public static int pager = R.id.pager;

  public static int pay_button = R.id.pay_button;

  public static int paymentErrorMessage = R.id.paymentErrorMessage;

  public static int phoneText = R.id.phoneText;

  public static int photo_list = R.id.photo_list;

  public static int planDetails = R.id.planDetails;

  public static int planSelectorButton = R.id.planSelectorButton;

  /**
   * Set from R.id.action_plowToEmergency rather than an entry named for this field, so
   * plowTimingFragment carries that entry's value. To find where its value comes from, look up
   * action_plowToEmergency in R.
   */
  public static int plowTimingFragment = R.id.action_plowToEmergency;

  public static int plusButton = R.id.plusButton;

  public static int poweredByStripe = R.id.poweredByStripe;

  /**
   * Carries R.id.fragmentPayment under the name priceConfirmationFragment. No other field here
   * reads fragmentPayment, so this field is the class's only route to that value.
   */
  public static int priceConfirmationFragment = R.id.fragmentPayment;

  public static int priceFragmentAction = R.id.priceFragmentAction;

  public static int priceText = R.id.priceText;

  public static int price_text = R.id.price_text;

  public static int primaryText = R.id.primaryText;

  public static int primary_button = R.id.primary_button;

  public static int primary_label = R.id.primary_label;

  public static int productCard = R.id.productCard;

  public static int profileDestination = R.id.profileDestination;

  public static int profile_button = R.id.profile_button;

  public static int profile_footer = R.id.profile_footer;

  public static int profile_left_icon = R.id.profile_left_icon;

  public static int profile_right_icon = R.id.profile_right_icon;

  public static int profile_subtitle = R.id.profile_subtitle;

  public static int profile_title = R.id.profile_title;

  public static int progressBar = R.id.progressBar;

  public static int progressButton = R.id.progressButton;

  public static int progressEmptyText = R.id.progressEmptyText;

  public static int progressIndicator = R.id.progressIndicator;

  /**
   * progressBar and progress_bar read separate R.id entries. So do progressIndicator,
   * progress_indicator, list_progress_indicator and schedule_progress_indicator. None of these
   * fields is copied from another, so each tracks only its own entry.
   */
  public static int progress_bar = R.id.progress_bar;

  public static int progress_indicator = R.id.progress_indicator;

  public static int q9 = R.id.q9;

  public static int questionText = R.id.questionText;

  /**
   * Reads R.id.drivewayFragment, so it holds the same value as drivewayFragment. For that one
   * number, a test against quoteNextStep and a test against drivewayFragment both succeed.
   */
  public static int quoteNextStep = R.id.drivewayFragment;

  public static int radioGroup = R.id.radioGroup;

  public static int radioOne = R.id.radioOne;

  public static int radioSliderDivider = R.id.radioSliderDivider;

  public static int radioSliderFirstButton = R.id.radioSliderFirstButton;

  public static int radioSliderHint = R.id.radioSliderHint;

  public static int radioSliderLabel = R.id.radioSliderLabel;

  public static int radioSliderSecondButton = R.id.radioSliderSecondButton;

  public static int radioSliderSecondDivider = R.id.radioSliderSecondDivider;

  public static int radioSliderSubmit = R.id.radioSliderSubmit;

  public static int radioSliderTitle = R.id.radioSliderTitle;

  public static int radioSliderValue = R.id.radioSliderValue;

  public static int radioThree = R.id.radioThree;

  public static int radioTwo = R.id.radioTwo;

  public static int ratingFragment = R.id.ratingFragment;

  public static int rating_bar = R.id.rating_bar;

  public static int rb = R.id.rb;

  public static int recyclerView = R.id.recyclerView;

  public static int redeemGiftButton = R.id.redeemGiftButton;

  public static int referralCodeText = R.id.referralCodeText;

  public static int referralDestination = R.id.referralDestination;

  public static int relativeItemLabel = R.id.relativeItemLabel;

  public static int report_button = R.id.report_button;

  /**
   * retry_button and buttonRetry, further down, are separate R.id entries. A click or lookup keyed
   * on one does not match an id declared under the other.
   */
  public static int retry_button = R.id.retry_button;

  public static int reviewUs = R.id.reviewUs;

  public static int review_list = R.id.review_list;

  public static int saveCheckBox = R.id.saveCheckBox;

  /**
   * Reads R.id.couponFragment, matching couponFragment above. Any == check against
   * scheduleDestinationId is therefore true for an id taken from couponFragment, and the reverse
   * is also true.
   */
  public static int scheduleDestinationId = R.id.couponFragment;

  public static int schedule_progress_indicator = R.id.schedule_progress_indicator;

  public static int schedule_subtitle_text = R.id.schedule_subtitle_text;

  public static int schedule_title_text = R.id.schedule_title_text;

  public static int scrollView = R.id.scrollView;

  public static int scroll_content = R.id.scroll_content;

  public static int scroll_view = R.id.scroll_view;

  public static int searchInput = R.id.searchInput;

  public static int search_icon = R.id.search_icon;

  public static int search_input = R.id.search_input;

  public static int search_subtitle = R.id.search_subtitle;

  public static int search_title = R.id.search_title;

  public static int secondCardView = R.id.secondCardView;

  public static int secondItem = R.id.secondItem;

  public static int secondNoToolbarDestination = R.id.secondNoToolbarDestination;

  public static int secondText = R.id.secondText;

  public static int second_barrier = R.id.second_barrier;

  public static int second_button = R.id.second_button;

  public static int second_field = R.id.second_field;

  public static int second_include = R.id.second_include;

  public static int secondaryText = R.id.secondaryText;

  public static int secondary_button = R.id.secondary_button;

  public static int secondary_label = R.id.secondary_label;

  public static int separator = R.id.separator;

  public static int shape_chips_scroll_view = R.id.shape_chips_scroll_view;

  public static int single_button = R.id.single_button;

  public static int slider = R.id.slider;

  public static int slider_barrier = R.id.slider_barrier;

  public static int slider_hint_text = R.id.slider_hint_text;

  public static int slider_label_text = R.id.slider_label_text;

  public static int slope_text = R.id.slope_text;

  public static int spacer = R.id.spacer;

  public static int spinnerInputLayout = R.id.spinnerInputLayout;

  public static int spinnerQuestionText = R.id.spinnerQuestionText;

  /**
   * stakedFragment takes R.id.action_next, an entry whose name is not its own. No other field here
   * reads action_next, and toDrivewayStaked at the end reads a separate entry, so the two fields
   * are not tied.
   */
  public static int stakedFragment = R.id.action_next;

  public static int startGuideline = R.id.startGuideline;

  public static int status_label = R.id.status_label;

  public static int submitButton = R.id.submitButton;

  public static int subtitle = R.id.subtitle;

  public static int subtitleText = R.id.subtitleText;

  public static int subtitleView = R.id.subtitleView;

  public static int subtitle_text = R.id.subtitle_text;

  public static int summary_layout = R.id.summary_layout;

  public static int supportChatMenuItem = R.id.supportChatMenuItem;

  public static int switchRowLabel = R.id.switchRowLabel;

  public static int switchRowSwitch = R.id.switchRowSwitch;

  public static int switchRowValue = R.id.switchRowValue;

  public static int t6 = R.id.t6;

  public static int tabLayout = R.id.tabLayout;

  /**
   * textViewCardName, textViewExpiry and textViewLast4 read different R.id entries from
   * cardNameText, expiryText, lastFourText and cardLastFour. Fields with similar meanings but
   * different names are never aliased here.
   */
  public static int textViewCardName = R.id.textViewCardName;

  public static int textViewExpiry = R.id.textViewExpiry;

  public static int textViewLast4 = R.id.textViewLast4;

  public static int thankYou = R.id.thankYou;

  public static int thinCracks = R.id.thinCracks;

  public static int thirdItem = R.id.thirdItem;

  public static int thirdNoToolbarDestination = R.id.thirdNoToolbarDestination;

  public static int third_button = R.id.third_button;

  public static int three_button_first = R.id.three_button_first;

  public static int three_button_second = R.id.three_button_second;

  public static int three_button_separator = R.id.three_button_separator;

  public static int three_button_text = R.id.three_button_text;

  public static int three_button_third = R.id.three_button_third;

  public static int three_view_card_image = R.id.three_view_card_image;

  public static int three_view_card_subtitle = R.id.three_view_card_subtitle;

  public static int three_view_card_title = R.id.three_view_card_title;

  public static int titleLabel = R.id.titleLabel;

  public static int titleText = R.id.titleText;

  public static int titleView = R.id.titleView;

  public static int title_icon_title = R.id.title_icon_title;

  public static int title_text = R.id.title_text;

  /**
   * The to-prefixed fields in this run each read the R.id entry of their own name, unlike the step
   * fields above that borrow another entry's value. Renaming one of these entries in the resources
   * needs the matching change here.
   */
  public static int toAddCardFragment = R.id.toAddCardFragment;

  public static int toAddonFragment = R.id.toAddonFragment;

  public static int toAddressListFragment = R.id.toAddressListFragment;

  public static int toCardListFragment = R.id.toCardListFragment;

  /**
   * toCheckoutFragment and toCheckOutFragment, near the end, differ only by the capital O, and
   * actionToCheckout reads a third entry. All three are separate R.id names, so a caller must use
   * the exact spelling the resources declare.
   */
  public static int toCheckoutFragment = R.id.toCheckoutFragment;

  /**
   * toDrivewayWidthLength here and toDrivewayWidthAndLength at the end are two different R.id
   * entries. Neither is set equal to drivewayWidthAndLengthFragment by this code, so picking the
   * wrong one passes a different id.
   */
  public static int toDrivewayWidthLength = R.id.toDrivewayWidthLength;

  public static int toJobDetailsFragment = R.id.toJobDetailsFragment;

  public static int toPriceFragment = R.id.toPriceFragment;

  public static int toSnowDepthFragment = R.id.toSnowDepthFragment;

  public static int toValbenexOrderSuccess = R.id.toValbenexOrderSuccess;

  public static int toolbar = R.id.toolbar;

  public static int toolbarContentButton = R.id.toolbarContentButton;

  public static int toolbarContentSubtitle = R.id.toolbarContentSubtitle;

  public static int toolbarContentTitle = R.id.toolbarContentTitle;

  public static int toolbarContentToolbar = R.id.toolbarContentToolbar;

  public static int toolbarFirstButton = R.id.toolbarFirstButton;

  public static int toolbarFourthButton = R.id.toolbarFourthButton;

  public static int toolbarInclude = R.id.toolbarInclude;

  public static int toolbarLayout = R.id.toolbarLayout;

  public static int toolbarSecondButton = R.id.toolbarSecondButton;

  public static int toolbarSubtitleText = R.id.toolbarSubtitleText;

  public static int toolbarThirdButton = R.id.toolbarThirdButton;

  public static int toolbarTitleText = R.id.toolbarTitleText;

  public static int toolbar_container = R.id.toolbar_container;

  public static int topLayout = R.id.topLayout;

  public static int totalTag = R.id.totalTag;

  public static int transitionExcludedView = R.id.transitionExcludedView;

  public static int tvDetailDescription = R.id.tvDetailDescription;

  public static int tvDetailName = R.id.tvDetailName;

  public static int tvDetailPrice = R.id.tvDetailPrice;

  public static int twoLabelSubtitle = R.id.twoLabelSubtitle;

  public static int twoLabelTitle = R.id.twoLabelTitle;

  public static int twoTextSubtitle = R.id.twoTextSubtitle;

  public static int twoTextTitle = R.id.twoTextTitle;

  public static int two_include_divider = R.id.two_include_divider;

  public static int two_text_title = R.id.two_text_title;

  public static int two_text_value = R.id.two_text_value;

  public static int unitText = R.id.unitText;

  public static int uploadImagesFragment = R.id.uploadImagesFragment;

  public static int user_avatar = R.id.user_avatar;

  public static int user_details_text = R.id.user_details_text;

  public static int user_name_text = R.id.user_name_text;

  public static int username = R.id.username;

  public static int v0 = R.id.v0;

  public static int valueText = R.id.valueText;

  public static int viewPager = R.id.viewPager;

  public static int viewQuoteButton = R.id.viewQuoteButton;

  public static int w0 = R.id.w0;

  public static int w7 = R.id.w7;

  public static int webViewDestination = R.id.webViewDestination;

  public static int wheel = R.id.wheel;

  public static int wheel_picker = R.id.wheel_picker;

  public static int wideCracks = R.id.wideCracks;

  public static int width_text = R.id.width_text;

  /**
   * Like B1 and the other short names near the top, xc and z5 copy the R.id entries spelled the
   * same way and nothing more.
   */
  public static int xc = R.id.xc;

  public static int z5 = R.id.z5;

  /**
   * From planTitleText on, fields are no longer in alphabetical order. Order only decides when
   * each initialiser runs during class initialisation, not any value, since each one reads R.id
   * alone.
   */
  public static int planTitleText = R.id.planTitleText;

  public static int descriptionText = R.id.descriptionText;

  public static int selectorIcon = R.id.selectorIcon;

  public static int bestvalue = R.id.bestvalue;

  public static int constraintLayout = R.id.constraintLayout;

  public static int contentLayout = R.id.contentLayout;

  public static int textViewPlanInfo = R.id.textViewPlanInfo;

  public static int textViewPrice = R.id.textViewPrice;

  public static int textViewPlanName = R.id.textViewPlanName;

  public static int fenceCodeInput = R.id.fenceCodeInput;

  public static int scheduleText = R.id.scheduleText;

  public static int textViewTitle = R.id.textViewTitle;

  public static int countText = R.id.countText;

  public static int diameterText = R.id.diameterText;

  public static int heightText = R.id.heightText;

  public static int planInfoText = R.id.planInfoText;

  public static int shapeText = R.id.shapeText;

  public static int description = R.id.description;

  public static int detailText = R.id.detailText;

  public static int image = R.id.image;

  /**
   * acceptButton and rejectButton sit on adjacent lines, and declineButton follows. Each reads its
   * own R.id entry, so rejectButton and declineButton hold separate ids.
   */
  public static int acceptButton = R.id.acceptButton;
  public static int rejectButton = R.id.rejectButton;

  public static int declineButton = R.id.declineButton;

  public static int answerText = R.id.answerText;

  public static int imagesList = R.id.imagesList;

  public static int addressText = R.id.addressText;

  public static int name = R.id.name;

  public static int number = R.id.number;

  public static int nameText = R.id.nameText;

  public static int selectedIcon = R.id.selectedIcon;

  public static int descriptionView = R.id.descriptionView;

  public static int extraTextView = R.id.extraTextView;

  public static int headlineView = R.id.headlineView;

  public static int referralCodeView = R.id.referralCodeView;

  public static int referralTextView = R.id.referralTextView;

  public static int shareButton = R.id.shareButton;

  public static int confirmButton = R.id.confirmButton;

  public static int frequencyButton = R.id.frequencyButton;

  public static int rescheduleButton = R.id.rescheduleButton;

  public static int linkText = R.id.linkText;

  /**
   * These three option fields read three R.id entries, listed in the order between, less-than,
   * over, and that order has no effect on their values. The later set, between10To18Option,
   * lessThan10Option and over18Option, reads three other entries.
   */
  public static int between6to10ftOption = R.id.between6to10ftOption;

  public static int lessThan6ftOption = R.id.lessThan6ftOption;

  public static int nextButton = R.id.nextButton;

  public static int over10ftOption = R.id.over10ftOption;

  public static int linkTextView = R.id.linkTextView;

  public static int offerTextView = R.id.offerTextView;

  public static int optionRecyclerView = R.id.optionRecyclerView;

  public static int priceTextView = R.id.priceTextView;

  public static int textView4 = R.id.textView4;

  public static int cardLastFour = R.id.cardLastFour;

  public static int costText = R.id.costText;

  public static int couponButton = R.id.couponButton;

  public static int couponMessage = R.id.couponMessage;

  public static int disclaimerButton = R.id.disclaimerButton;

  public static int disclaimerText = R.id.disclaimerText;

  public static int paymentButton = R.id.paymentButton;

  public static int removeCouponButton = R.id.removeCouponButton;

  public static int taxText = R.id.taxText;

  public static int totalText = R.id.totalText;

  public static int passwordInput = R.id.passwordInput;

  public static int imageViewAddon = R.id.imageViewAddon;

  public static int textViewDescription = R.id.textViewDescription;

  public static int recyclerViewPlans = R.id.recyclerViewPlans;

  public static int serviceDetails = R.id.serviceDetails;

  public static int textViewHeading = R.id.textViewHeading;

  public static int textViewLawnMowing = R.id.textViewLawnMowing;

  public static int textViewRemoveGrass = R.id.textViewRemoveGrass;

  public static int textViewSubHeading = R.id.textViewSubHeading;

  public static int textViewTrimming = R.id.textViewTrimming;

  public static int loadingView = R.id.loadingView;

  public static int chipContainer = R.id.chipContainer;

  public static int searchBox = R.id.searchBox;

  public static int checkbox = R.id.checkbox;

  public static int disableOverlay = R.id.disableOverlay;

  public static int title = R.id.title;

  public static int featuresList = R.id.featuresList;

  public static int headingText = R.id.headingText;

  public static int startButton = R.id.startButton;

  public static int buttonRetry = R.id.buttonRetry;

  public static int emptystateanimation = R.id.emptystateanimation;

  public static int notificationListView = R.id.notificationListView;

  public static int swipeRefreshLayout = R.id.swipeRefreshLayout;

  public static int textViewError = R.id.textViewError;

  public static int between10To18Option = R.id.between10To18Option;

  public static int lessThan10Option = R.id.lessThan10Option;

  public static int over18Option = R.id.over18Option;

  public static int allowButton = R.id.allowButton;

  public static int denyButton = R.id.denyButton;

  public static int tvAddress = R.id.tvAddress;

  public static int btnChangeAddress = R.id.btnChangeAddress;

  public static int etWeight = R.id.etWeight;

  public static int layoutAddress = R.id.layoutAddress;

  public static int layoutContainer = R.id.layoutContainer;

  public static int sliderHeight = R.id.sliderHeight;

  public static int sliderWidth = R.id.sliderWidth;

  public static int tvLong = R.id.tvLong;

  public static int tvWide = R.id.tvWide;

  public static int twitterLink = R.id.twitterLink;

  public static int vcsLink = R.id.vcsLink;

  public static int version = R.id.version;

  public static int website = R.id.website;

  /**
   * From rvSettings to the end the lines run without blank lines between them, which is only
   * layout. These six fields follow the same rule as the rest: each copies the R.id entry of its
   * own name when the class is initialised.
   */
  public static int rvSettings = R.id.rvSettings;
  public static int toDrivewayWidthAndLength = R.id.toDrivewayWidthAndLength;
  /**
   * toDrivewayStaked reads R.id.toDrivewayStaked, while stakedFragment above reads
   * R.id.action_next. The two staked-named fields start from different entries, and neither tracks
   * the other.
   */
  public static int toDrivewayStaked = R.id.toDrivewayStaked;
  public static int toDrivewaySizeAndType = R.id.toDrivewaySizeAndType;
  public static int toCheckOutFragment = R.id.toCheckOutFragment;
  /**
   * This is the last initialiser to run. Until it finishes, class initialisation is incomplete,
   * and first reads from other threads wait. Afterwards every field holds its start value, until
   * code assigns it.
   */
  public static int toPhotoChooser = R.id.toPhotoChooser;
}
