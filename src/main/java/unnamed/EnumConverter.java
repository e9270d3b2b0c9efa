/*
 * Parses strings into constants of one enum class fixed at construction, matching constant names
 * regardless of case and throwing IllegalArgumentException for a name with no match. The
 * constructor rejects any non-enum class through Preconditions.fail.
 */
package unnamed;

public final class EnumConverter extends ConverterBase {
    public final Class enumType;

    public EnumConverter(Class enumType) {
        super(enumType, 0);
        if (enumType.isEnum()) {
            this.enumType = enumType;
        } else {
            Preconditions.fail(enumType, " is not an Enum type.");
            throw null;
        }
    }

    @Override
    public String getClassName() {
        return this.enumType.getName();
    }

    @Override
    public Enum parseValue(String value) {
        Class type = this.enumType;
        Object[] constants = type.getEnumConstants();
        Enum match = null;
        // First constant whose name matches, ignoring case
        for (Object constant : constants) {
            String name = ((Enum) constant).name();
            // A null value never matches, because equalsIgnoreCase returns false for null, so it
            // ends in the exception below; with constants RED and GREEN, "green" returns GREEN.
            if (name != null && name.equalsIgnoreCase(value)) {
                match = (Enum) constant;
                break;
            }
        }
        if (match != null) {
            return match;
        }
        throw new IllegalArgumentException("Enum value " + value + " not found for type " + type.getName() + ".");
    }
}
