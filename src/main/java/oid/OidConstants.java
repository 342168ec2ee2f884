/*
 * A tree of object identifiers under rootOid, built with Bouncy Castle's branch, which appends one
 * arc to its parent. Interface fields are implicitly public static final and are initialized in
 * declaration order, so every parent must be declared above its children. The arcs, not the field
 * names, identify each value.
 */
package oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {

    ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.2.410.200046");

    ASN1ObjectIdentifier branchOne = rootOid.branch("1");

    /**
     * Worked value: branchOne is 1.2.410.200046.1, and adding arc 1 again gives
     * 1.2.410.200046.1.1.
     */
    ASN1ObjectIdentifier branchTwo = branchOne.branch("1");

    /**
     * This is arc 2 under branchOne, giving 1.2.410.200046.1.2.
     */
    ASN1ObjectIdentifier branchTwoOne = branchOne.branch("2");

    ASN1ObjectIdentifier branchZero = branchOne.branch("0");

    /**
     * Built from the same parent and arc as branchTwo, so the two are equal as identifiers.
     */
    ASN1ObjectIdentifier branchOneAlt = branchOne.branch("1");

    /**
     * Each child here has the form 1.2.410.200046.1.1.n. For example, branchTwoTenth is
     * 1.2.410.200046.1.1.10.
     */
    ASN1ObjectIdentifier branchTwoAlt = branchTwo.branch("1");

    ASN1ObjectIdentifier branchTwoSecond = branchTwo.branch("2");

    ASN1ObjectIdentifier branchTwoThird = branchTwo.branch("3");

    ASN1ObjectIdentifier branchTwoFourth = branchTwo.branch("4");

    ASN1ObjectIdentifier branchTwoFifth = branchTwo.branch("5");

    ASN1ObjectIdentifier branchTwoSixth = branchTwo.branch("6");

    ASN1ObjectIdentifier branchTwoSeventh = branchTwo.branch("7");

    ASN1ObjectIdentifier branchTwoEighth = branchTwo.branch("8");

    ASN1ObjectIdentifier branchTwoNinth = branchTwo.branch("9");

    ASN1ObjectIdentifier branchTwoTenth = branchTwo.branch("10");

    ASN1ObjectIdentifier branchTwoEleventh = branchTwo.branch("11");

    ASN1ObjectIdentifier branchTwoTwelfth = branchTwo.branch("12");

    ASN1ObjectIdentifier branchTwoThirteenth = branchTwo.branch("13");

    ASN1ObjectIdentifier branchTwoFourteenth = branchTwo.branch("14");

    ASN1ObjectIdentifier branchTwoFifteenth = branchTwo.branch("15");

    /**
     * The arcs continue at 21, 31 and 40 rather than after 15, and each still hangs directly off
     * branchTwo.
     */
    ASN1ObjectIdentifier branchTwentyOne = branchTwo.branch("21");

    ASN1ObjectIdentifier branchTwentyTwo = branchTwo.branch("22");

    ASN1ObjectIdentifier branchTwentyThree = branchTwo.branch("23");

    ASN1ObjectIdentifier branchThirtyOne = branchTwo.branch("31");

    ASN1ObjectIdentifier branchThirtyTwo = branchTwo.branch("32");

    ASN1ObjectIdentifier branchThirtyThree = branchTwo.branch("33");

    ASN1ObjectIdentifier branchThirtyFour = branchTwo.branch("34");

    ASN1ObjectIdentifier branchThirtyFive = branchTwo.branch("35");

    ASN1ObjectIdentifier branchThirtySix = branchTwo.branch("36");

    ASN1ObjectIdentifier branchThirtySeven = branchTwo.branch("37");

    ASN1ObjectIdentifier branchThirtyEight = branchTwo.branch("38");

    ASN1ObjectIdentifier branchThirtyNine = branchTwo.branch("39");

    ASN1ObjectIdentifier branchForty = branchTwo.branch("40");

    ASN1ObjectIdentifier branchFortyOne = branchTwo.branch("41");

    ASN1ObjectIdentifier branchFortyTwo = branchTwo.branch("42");

    ASN1ObjectIdentifier branchFortyThree = branchTwo.branch("43");

    ASN1ObjectIdentifier branchFortyFour = branchTwo.branch("44");

    ASN1ObjectIdentifier branchFortyFive = branchTwo.branch("45");
}
