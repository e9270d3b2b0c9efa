package unnamed;

/** Stand-in for the navigation library's NavType: parses an argument from its string form. */
public abstract class ConverterBase {
    public ConverterBase(Class type, int nullableAllowed) {
    }

    public abstract String getClassName();

    public abstract Object parseValue(String value);
}
