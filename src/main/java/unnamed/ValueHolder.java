/*
 * Holds one string set at construction; no setter changes it.
 */
package unnamed;

public class ValueHolder
{
    private String value;

    public ValueHolder(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
