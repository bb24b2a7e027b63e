/*
 * Holds a field's id, input type, tag and screen position so that a later EditText can be checked
 * against them. equals(EditText) is an overload, not Object.equals. It matches only when all five
 * values agree, reading a null tag as "untagged" and comparing the integer screen location exactly
 * against the stored floats.
 */
package app.keyboard;

import android.widget.EditText;

class EditTextMatcher{
    private int inputType;
    private float screenX;
    private float screenY;
    private int viewId;
    private String tag;

    public EditTextMatcher(int viewId, int inputType, String tag, float screenX, float screenY){
        this.viewId=viewId;
        this.inputType=inputType;
        this.tag=tag;
        this.screenX=screenX;
        this.screenY=screenY;
    }

    private int[] getEditTextXY(EditText editText){
        int [] loc = new int[2];
        editText.getLocationOnScreen(loc);
        return loc;
    }

    private String getEditTextTag(EditText editText){
        String tag;
        if (editText.getTag()!=null){
            tag= String.valueOf(editText.getTag());
        }else{
            tag = "untagged";
        }
        return tag;
    }

    boolean equals(EditText editText){
        int [] loc = getEditTextXY(editText);
        return editText.getId()==viewId && editText.getInputType()==inputType && getEditTextTag(editText).equals(tag) && loc[0]==screenX && loc[1]==screenY;
    }
}
