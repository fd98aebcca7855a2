/*
 * Lists view id resource values, all in the 0x7f09xxxx block, as non-final static ints read by
 * class name; being non-final, they cannot be switch case labels. Several fields form runs one
 * apart, broken by gaps where no field exists, so no id should be derived from another by
 * arithmetic.
 */
package app.resource.ids;

// Resource ids; each field is named after its hexadecimal value.
public abstract class IdIds {

    /**
     * Worked check: 0x7f090000 is 2131296256, and adding 0x81 (129) gives 2131296385.
     */
    public static int id_7f090081 = 2131296385;
    public static int id_7f090091 = 2131296401;
    public static int id_7f090093 = 2131296403;
    public static int id_7f09009c = 2131296412;
    public static int id_7f0900c1 = 2131296449;
    public static int id_7f0900c2 = 2131296450;
    public static int id_7f090104 = 2131296516;
    public static int id_7f09010d = 2131296525;
    public static int id_7f09011f = 2131296543;
    /**
     * 0x7f090140 to 0x7f09014c run consecutively, from 2131296576 to 2131296588. 0x7f09014d has no
     * field, so the next one, 0x7f09014e, is 2131296590, two above the previous.
     */
    public static int id_7f090140 = 2131296576;
    public static int id_7f090141 = 2131296577;
    public static int id_7f090142 = 2131296578;
    public static int id_7f090143 = 2131296579;
    public static int id_7f090144 = 2131296580;
    public static int id_7f090145 = 2131296581;
    public static int id_7f090146 = 2131296582;
    public static int id_7f090147 = 2131296583;
    public static int id_7f090148 = 2131296584;
    public static int id_7f090149 = 2131296585;
    public static int id_7f09014a = 2131296586;
    public static int id_7f09014b = 2131296587;
    public static int id_7f09014c = 2131296588;
    public static int id_7f09014e = 2131296590;
    public static int id_7f09014f = 2131296591;
    public static int id_7f090150 = 2131296592;
    public static int id_7f090151 = 2131296593;
    public static int id_7f09015b = 2131296603;
    public static int id_7f09015d = 2131296605;
    public static int id_7f09015e = 2131296606;
    public static int id_7f09015f = 2131296607;
    public static int id_7f090160 = 2131296608;
    /**
     * Another run: 0x7f090166 to 0x7f09016a, with values 2131296614 to 2131296618.
     */
    public static int id_7f090166 = 2131296614;
    public static int id_7f090167 = 2131296615;
    public static int id_7f090168 = 2131296616;
    public static int id_7f090169 = 2131296617;
    public static int id_7f09016a = 2131296618;
    public static int id_7f09016d = 2131296621;
    public static int id_7f09016e = 2131296622;
    public static int id_7f09016f = 2131296623;
    public static int id_7f090170 = 2131296624;
    public static int id_7f090174 = 2131296628;
    public static int id_7f090176 = 2131296630;
    public static int id_7f090177 = 2131296631;
    public static int id_7f09017a = 2131296634;
    public static int id_7f0901f9 = 2131296761;
    public static int id_7f090205 = 2131296773;
    public static int id_7f090206 = 2131296774;
    public static int id_7f090246 = 2131296838;
    public static int id_7f090247 = 2131296839;
    /**
     * 0x7f090248 is absent, so id_7f090249 is 2131296841, two above id_7f090247.
     */
    public static int id_7f090249 = 2131296841;
    public static int id_7f09024a = 2131296842;
    public static int id_7f09024b = 2131296843;
    public static int id_7f09024c = 2131296844;
    public static int id_7f09024d = 2131296845;
    public static int id_7f09024e = 2131296846;
    /**
     * The highest id here: 0x7f090273 is 2131296256 plus 627.
     */
    public static int id_7f090273 = 2131296883;
}
