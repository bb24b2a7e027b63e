package threeds.challenge;

import java.io.Serializable;

/**
 * Class meant to hold the result of a validation suite.
 * Upon creation it initialises to true and no errors.
 */
public class ValidationResult implements Serializable {

    /**
     * Valid can only move from true to false; it never resets.
     */
    private boolean valid;
    private String errors;

    {
        this.valid = true;
        this.errors = "";
    }

    /**
     * Method meant to add an additional error. Appends error to the others.
     *
     * @param error : String error
     */
    public void addError(String error) {
        // Errors build a comma-separated list: adding "a" then "b" gives "a,b".
        if (!this.errors.equals(""))
            this.errors += ("," + error);
        else
            this.errors = error;
    }

    public void setValid(boolean valid) {
        if (!valid)
            this.valid = false;
    }

    /**
     * Passing true changes nothing; false marks invalid and records the item name.
     */
    public void setValidWithError(boolean valid, String itemName) {
        if (!valid) {
            this.setValid(false);
            this.addError(itemName);
        }
    }

    public boolean isValid() {
        return valid;
    }

    public String getErrors() {
        return errors;
    }
}
