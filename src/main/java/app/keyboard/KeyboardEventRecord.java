/*
 * Holds one keyboard touch event as a fixed set of values: target, touch timing, touch
 * coordinates, the field's position, sensor arrays, edit operation, and cursor and selection
 * state. Instances come only from the nested Builder. Its setters return the builder for chaining,
 * and build() passes its current values to the private constructor. toString lists every field,
 * including input, which has no public accessor.
 */
package app.keyboard;

import java.util.Arrays;

public class KeyboardEventRecord {


    public final int targetId;
    public final int targetType;
    /**
     * Touch-down and touch-up times each come in three forms: SystemNano, TimeMilli and SysClock.
     */
    public final long touchDownSystemNano;
    public final long touchUpSystemNano;
    public final long touchDownTimeMilli;
    public final long touchUpTimeMilli;
    public final long touchDownTimeSysClock;
    public final long touchUpTimeSysClock;
    /**
     * Through the Builder, each coordinate is -1 when its setter was never called.
     */
    public final float x;
    public final float y;
    public final float rawX;
    public final float rawY;
    public final float editTextX;
    public final float editTextY;
    private final String input;
    /**
     * The arrays are stored by reference. toString prints them with Arrays.deepToString, which
     * shows a null array as "null".
     */
    public final Double[] downAccelerometerValues;
    public final Double[] downGyroscopeValues;
    public final Double[] downLinearAccelerometerValues;
    public final int operation;
    public final int afterCursorIndex;

    public final int selectionStart;
    public final int selectionEnd;
    public final int length;
    public final String tagName;


    @Override
    public String toString() {
        // The output order differs from the field order, with input near the end. A new field
        // appears in this text only if it is added here.
        return "KeyboardEvent(targetId=" + this.targetId + ", targetType=" + this.targetType + ", touchDownSystemNano=" + this.touchDownSystemNano + ", touchUpSystemNano=" + this.touchUpSystemNano + ", touchDownTimeMilli=" + this.touchDownTimeMilli + ", touchUpTimeMilli=" + this.touchUpTimeMilli + ", touchDownTimeSysClock=" + this.touchDownTimeSysClock + ", touchUpTimeSysClock=" + this.touchUpTimeSysClock + ", x=" + this.x + ", y=" + this.y + ", rawX=" + this.rawX + ", rawY=" + this.rawY + ", editTextX=" + this.editTextX + ", editTextY=" + this.editTextY + ", downAccelerometerValues=" + Arrays.deepToString(this.downAccelerometerValues) + ", downGyroscopeValues=" + Arrays.deepToString(this.downGyroscopeValues) + ", downLinearAccelerometerValues=" + Arrays.deepToString(this.downLinearAccelerometerValues) + ", selectionStart=" + this.selectionStart + ", selectionEnd=" + this.selectionEnd + ", length=" + this.length + ", operation=" + this.operation + ", afterCursorIndex=" + this.afterCursorIndex + ", input=" + this.input + ", tagName=" + this.tagName + ")";
    }

    /**
     * The parameter order differs from the field order: editTextX, editTextY and input come before
     * x, y, rowX and rawY, and rowX is stored as rawX. Many neighbouring parameters share a type,
     * so a swapped argument in build() still compiles. Change both lists together.
     */
    private KeyboardEventRecord(int targetId, int targetType, long touchDownSystemNano, long touchUpSystemNano, long touchDownTimeMilli, long touchUpTimeMilli, long touchDownTimeSysClock, long touchUpTimeSysClock, float editTextX, float editTextY, String input, float x, float y, float rowX, float rawY, int operation, int afterCursorIndex, String tagName, Double[] downAccelerometerValues, Double[] downGyroscopeValues,Double[] downLinearAccelerometerValues,int selectionStart,int selectionEnd, int length){
        this.targetId = targetId;
        this.targetType = targetType;
        this.touchDownSystemNano = touchDownSystemNano;
        this.touchUpSystemNano = touchUpSystemNano;
        this.touchDownTimeMilli = touchDownTimeMilli;
        this.touchUpTimeMilli = touchUpTimeMilli;
        this.touchDownTimeSysClock = touchDownTimeSysClock;
        this.touchUpTimeSysClock = touchUpTimeSysClock;
        this.editTextX=editTextX;
        this.editTextY=editTextY;
        this.input=input;
        this.x = x;
        this.y = y;
        this.rawX = rowX;
        this.rawY = rawY;
        this.operation = operation;
        this.afterCursorIndex = afterCursorIndex;
        this.tagName = tagName;
        this.downAccelerometerValues = downAccelerometerValues;
        this.downGyroscopeValues = downGyroscopeValues;
        this.downLinearAccelerometerValues = downLinearAccelerometerValues;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.length = length;

    }

    /**
     * Package-private and static, so only code in app.keyboard can build records. Fields that are
     * never set keep Java defaults (0 or null), except the ones the constructor presets.
     */
    static class Builder{
        private int targetId;
        private int targetType;
        private long touchDownSystemNano;
        private long touchUpSystemNano;
        private long touchDownTimeMilli;
        private long touchUpTimeMilli;
        private long touchDownTimeSysClock;
        private long touchUpTimeSysClock;
        private float x;
        private float y;
        private float rawX;
        private float rawY;
        private float editTextX;
        private float editTextY;
        private Double[] downAccelerometerValues;
        private Double[] downGyroscopeValues;
        private Double[] downLinearAccelerometerValues;
        private int operation;
        private int afterCursorIndex;
        private String tagName;
        private String input;

        private int selectionStart;
        private int selectionEnd;
        private int length;

        /**
         * Coordinates start at -1, so an unset position reads -1 rather than 0. operation and
         * afterCursorIndex are set to 0, which is already their default.
         */
        Builder(){
            this.x=-1;
            this.y=-1;
            this.rawX=-1;
            this.rawY=-1;
            this.operation=0;
            this.afterCursorIndex=0;
        }
        Builder setTargetId(int targetId){
            this.targetId=targetId;
            return this;
        }

        Builder setTargetType(int targetType){
            this.targetType=targetType;
            return this;
        }
        Builder setTagName(String tagName){
            this.tagName=tagName;
            return this;
        }
        Builder setInput(String input){
            this.input=input;
            return this;
        }
        Builder setOperation(int operation){
            this.operation=operation;
            return this;
        }

        /**
         * Only the touch-up times have setters. build() also passes the touch-down time fields,
         * which no method here assigns, so they stay 0.
         */
        Builder setTouchUpSystemNano(long touchUpSystemNano){
            this.touchUpSystemNano=touchUpSystemNano;
            return this;
        }
        Builder setTouchUpTimeMilli(long touchUpTimeMilli){
            this.touchUpTimeMilli=touchUpTimeMilli;
            return this;
        }

        Builder setTouchUpTimeSysClock(long touchUpTimeSysClock){
            this.touchUpTimeSysClock=touchUpTimeSysClock;
            return this;
        }

        /**
         * Raw and view-relative X are set together in one call; setRawYAndY does the same for Y.
         */
        Builder setRawXAndX(float rawX, float x){
            this.rawX=rawX;
            this.x=x;
            return this;
        }

        Builder setEditTextX(float editTextX){
            this.editTextX=editTextX;
            return this;
        }

        Builder setEditTextY(float editTextY){
            this.editTextY=editTextY;
            return this;
        }

        Builder setSelectionStart(int selectionStart){
            this.selectionStart=selectionStart;
            return this;
        }
        Builder setSelectionEnd(int selectionEnd){
            this.selectionEnd=selectionEnd;
            return this;
        }
        Builder setLength(int length){
            this.length=length;
            return this;
        }
        Builder setRawYAndY(float rawY, float y){
            this.rawY=rawY;
            this.y=y;
            return this;
        }
        Builder setAfterCursorIndex(int afterCursorIndex){
            this.afterCursorIndex=afterCursorIndex;
            return this;
        }

        /**
         * Copies the builder's values at call time, so the builder can be reused and later setter
         * calls don't change records already built. Strings and arrays are shared by reference.
         */
        public KeyboardEventRecord build(){
            return new KeyboardEventRecord(
                    this.targetId,this.targetType,this.touchDownSystemNano,this.touchUpSystemNano,this.touchDownTimeMilli,this.touchUpTimeMilli,
                    this.touchDownTimeSysClock,this.touchUpTimeSysClock,this.editTextX, this.editTextY, this.input,this.x, this.y, this.rawX, this.rawY, this.operation,
                    this.afterCursorIndex,this.tagName,this.downAccelerometerValues,this.downGyroscopeValues, this.downLinearAccelerometerValues,this.selectionStart,this.selectionEnd, this.length);
        }

    }


}
