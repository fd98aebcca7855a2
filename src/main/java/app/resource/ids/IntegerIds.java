package app.resource.ids;

// Resource ids; each field is named after its hexadecimal value.
public abstract class IntegerIds {

    /**
     * 0x7f0a0000 (2131361792) plus entry 2 gives 2131361794.
     */
    public static int integer_7f0a0002 = 2131361794;
    public static int integer_7f0a0027 = 2131361831;
    public static int integer_7f0a0033 = 2131361843;
}
