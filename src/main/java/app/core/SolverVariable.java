/*
 * A variable in a linear constraint solver. It records its sort position, value, strength arrays
 * and the SolverRows that use it. Rows are registered with addClientEquation and removed with
 * removeClientEquation. setFinalValue and updateClientEquations push a change into every
 * registered row and then empty the list. reset returns the object to a blank state so it can be
 * reused.
 */
package app.core;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean isFinalValue;
    public float value;
    /**
     * -1 means no index has been assigned yet. compareTo orders variables by this value.
     */
    public int sortIndex = -1;
    public int clientIndex = -1;
    public int usageCount = 0;
    public boolean isConstant = false;
    public final float[] strength = new float[9];
    public final float[] strengthCopy = new float[9];
    /**
     * Starts with room for 16 rows and doubles when full. Only the first clientCount slots are in
     * use.
     */
    public SolverRow[] clientEquations = new SolverRow[16];
    public int clientCount = 0;
    public int tempVariablesCount = 0;
    public int type;

    public SolverVariable(int i) {
        this.type = i;
    }

    @Override
    public final int compareTo(Object obj) {
        // The result is negative when this variable sorts first. An unassigned variable (-1) sorts
        // before any index of 0 or more.
        return this.sortIndex - ((SolverVariable) obj).sortIndex;
    }

    public final String toString() {
        return "" + this.sortIndex;
    }

    /**
     * A linear scan by identity ignores a row that is already present. Otherwise the row is
     * appended. For example, with 16 rows stored, adding a 17th grows the array to 32 slots.
     */
    public final void addClientEquation(SolverRow solverRow) {
        int i = 0;
        while (true) {
            int i2 = this.clientCount;
            if (i >= i2) {
                SolverRow[] solverRowArr = this.clientEquations;
                if (i2 >= solverRowArr.length) {
                    this.clientEquations = Arrays.copyOf(solverRowArr, solverRowArr.length * 2);
                }
                SolverRow[] solverRowArr2 = this.clientEquations;
                int i3 = this.clientCount;
                solverRowArr2[i3] = solverRow;
                this.clientCount = i3 + 1;
                return;
            } else if (this.clientEquations[i] == solverRow) {
                return;
            } else {
                i++;
            }
        }
    }

    /**
     * Finds the first identical row, shifts every later entry one place left so order is kept, and
     * lowers the count. For example, [a,b,c] minus b becomes [a,c]. A row that is not present
     * leaves the list unchanged.
     */
    public final void removeClientEquation(SolverRow solverRow) {
        int i = 0;
        while (true) {
            int i2 = this.clientCount;
            if (i >= i2) {
                return;
            }
            if (this.clientEquations[i] == solverRow) {
                while (i < i2 - 1) {
                    SolverRow[] solverRowArr = this.clientEquations;
                    int i4 = i + 1;
                    solverRowArr[i] = solverRowArr[i4];
                    i = i4;
                }
                this.clientCount--;
                return;
            }
            i++;
        }
    }

    public final void reset() {
        this.type = 5;
        this.usageCount = 0;
        this.sortIndex = -1;
        this.clientIndex = -1;
        this.value = 0.0f;
        this.isConstant = false;
        int i = this.clientCount;
        // Nulls the slots in use so the array keeps no references to old rows.
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2] = null;
        }
        this.clientCount = 0;
        this.tempVariablesCount = 0;
        this.isFinalValue = false;
        Arrays.fill(this.strengthCopy, 0.0f);
    }

    /**
     * Fixes the value at f and marks the variable constant. It then has each registered row update
     * itself through updateFromSystem and drops all rows from the list.
     */
    public final void setFinalValue(SolverSystem solverSystem, float f) {
        this.value = f;
        this.isConstant = true;
        int i = this.clientCount;
        this.clientIndex = -1;
        // The loop bound is the count read before the loop, so each of the original rows is
        // visited once.
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2].updateFromSystem(solverSystem, this, false);
        }
        this.clientCount = 0;
    }

    /**
     * Has each registered row update itself from the given row through updateFromRow, then empties
     * the list.
     */
    public final void updateClientEquations(SolverSystem solverSystem, SolverRow solverRow) {
        int i = this.clientCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.clientEquations[i2].updateFromRow(solverSystem, solverRow, false);
        }
        this.clientCount = 0;
    }
}
