/*
 * Holds the body text for each detail screen in a static map from item name to a paragraph of
 * prose, which Shark3dDetailActivity reads by the name stored in preferences. The string fields
 * are set first, then copied into the map by the static block when the class is first loaded.
 */
package com.velmetro.gunmod;

import java.util.HashMap;

/*******************************************
 * Detail strings for the detail screen,
 * keyed by name.
 ******************************************/

public class Sharks3dDetailListString {
    /**
     * Each string below is plain display text, joined from literals with + only to keep lines
     * short; a field takes effect only through the key it is put under in the static block.
     */
    static String AK47 =  "The AK-47 is a gas-operated assault rifle chambered for the 7.62\u00d739mm cartridge. It was designed by" +
            " Mikhail Kalashnikov and adopted by the Soviet Army in 1949. It uses a long-stroke gas piston and a rotating bolt, " +
            "and is fed from a curved 30-round detachable box magazine. Simple, cheap and reliable in harsh conditions, it became " +
            "one of the most widely produced firearms in the world.";

    static String FRF2 = "The rifle barrel is thermally shielded along a considerable part of the barrel by a polymer shroud."+
            " It uses a different bipod-stock configuration from its predecessor, which is built just ahead of the receiver.";

    static String GALIL = "The Galil is hammer-fired and has a trigger mechanism patterned after the trigger used in the American" +
            " M1 Garand. The rifle's fire selector switch has three positions: S-A-R. The standard AK-47 style selector is retained" +
            " on the right face of the receiver, and a dual thumb-selector is present on the left face above the pistol grip for easier" +
            " manipulation.";

    /**
     * Each field name here matches its key, but only the key string passed to put decides what a
     * detail screen can find.
     */
    static String GLOCK17 = "The Glock 17 is the original 9\u00d719mm Parabellum model, with a standard magazine capacity of 17 rounds. " +
            "Several modified versions of the Glock 17 have been introduced.";

    static String M1014 = "The M4 was the first gas-operated shotgun produced by Benelli. Its function is designed around an entirely " +
            "new method called the 'auto regulating gas operated' (ARGO) system. The short-stroke design uses two stainless-steel self-cleaning" +
            " pistons located just ahead of the chamber to function opposite the rotating bolt, thereby eliminating the need for the complex" +
            " mechanisms found on other gas-actuated automatics";

    static String M14DMR = "The M14 was the last American 'battle rifle' (weapons that fire full-power rifle ammunition, such as the 7.62\u00d751mm) " +
            "issued in quantity to U.S. military personnel. The rifle remains in limited service in all branches of the U.S. military as an accurized" +
            " competition weapon, a ceremonial weapon by honor guards, color guards, drill teams, and ceremonial guards, and sniper rifle/designated marksman rifle.";

    static String M40 ="The M40 rifle is a bolt-action sniper rifle used by the United State Marine Corps. It has had your variants the M340,M40A1, " +
            "M40A3 and M40A5. THe M40 was introduced in 1966. The changeover to the A1 model was completed in the 1970s, the A3 in the completed in the 2000s," +
            " and the A5 in the 2009s. Each M40 is build from a Remington 700.";

    static String M60 = "Introduced in 1957, it has served with every branch of the U.S. military and still serves with other armed forces. Its manufacture and" +
            " continued upgrade for military and commercial purchase continues into the 21st century, although it has been replaced or supplemented in most roles by other " +
            "designs, most notably the M240 in U.S. service.";

    /**
     * A single literal; its length does not matter for display, since the detail view scrolls.
     */
    static String MINIMI = "The Minimi is a machine gun firing from an open bolt. It is an air-cooled weapon, capable of fully automatic fire only. It can be belt fed or fired from a magazine";

    static String MP7 = "The weapon features a full-length, top-mounted Picatinny rail that comes as standard with folding fore and rear iron sights attached. When the sights are folded flat, " +
            "they resemble Partridge style open sights. Folded up, they feature aperture sights. The sights can easily be removed by loosening a single screw and lifting them off";

    static String P90 = "Featuring a compact bullpup design with an integrated reflex sight and fully ambidextrous controls, the P90 is an unconventional weapon with a futuristic appearance. Its design incorporates " +
            "several innovations such as a unique top-mounted magazine and FN's small-caliber, high-velocity 5.7\u00d728mm ammunition.";

    static String RemingtonM700 = "The Remington Model 700 is a series of bolt-action rifles manufactured by Remington Arms since 1962." +
            " All are based on the same centerfire bolt action. They often come with a 3-, 4- or 5-round internal magazine depending on caliber, some of which have a floor-plate for quick-unloading," +
            " and some of which are 'blind' (with no floor-plate).";

    static String ScarH = "The Special Operations Forces Combat Assault Rifle (SCAR) is a gas-operated (short-stroke gas piston) self-loading rifle with a rotating bolt and a firing rate of 625 " +
            "rounds/min. It is constructed to be extremely modular, including barrel change to switch between calibres.";

    /**
     * Keys are the exact names a detail screen looks up, compared case-sensitively, so "ScarH" and
     * "SCARH" would be different entries. HashMap keeps no insertion order, so code that iterates
     * it cannot rely on the order of the puts.
     */
    public static HashMap<String, String> DETAIL_LIST = new HashMap<>();

    static {
        // The static block runs after the field initializers above, in the order they appear, so
        // every value is already set; these fields are not final, so moving their declarations
        // below this block would store null for each.
        DETAIL_LIST.put("AK47", AK47);
        DETAIL_LIST.put("FRF2", FRF2);
        DETAIL_LIST.put("GALIL", GALIL);
        DETAIL_LIST.put("GLOCK17", GLOCK17);
        DETAIL_LIST.put("M1014", M1014);
        DETAIL_LIST.put("M14DMR", M14DMR);
        DETAIL_LIST.put("M40", M40);
        DETAIL_LIST.put("M60", M60);
        DETAIL_LIST.put("MINIMI", MINIMI);
        DETAIL_LIST.put("MP7", MP7);
        DETAIL_LIST.put("P90", P90);
        // Mixed-case keys like this one must be matched exactly by the stored name, as nothing
        // normalises case.
        DETAIL_LIST.put("RemingtonM700", RemingtonM700);
        // Putting an existing key again would replace its value, keeping one entry per key;
        // thirteen distinct keys are registered, one for each string field.
        DETAIL_LIST.put("ScarH", ScarH);
    }

}
