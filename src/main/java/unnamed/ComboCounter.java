/*
 * Holds one mutable combo count, set at construction and read directly.
 */
package unnamed;

public class ComboCounter {
    public int comboCount;

    public ComboCounter(int comboCount) {
        this.comboCount = comboCount;
    }
}
