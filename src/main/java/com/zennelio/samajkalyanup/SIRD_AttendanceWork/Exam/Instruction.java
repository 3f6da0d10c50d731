/*
 * Plain holder for one instruction: a string id and its text, each read and written through a
 * getter and setter, with no checks on the values.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Exam;

public class Instruction {

    private String Instruction_Id;
    private String Instruction_Text;

    public String getInstruction_Id() {
        return Instruction_Id;
    }

    public void setInstruction_Id(String instruction_Id) {
        Instruction_Id = instruction_Id;
    }

    public String getInstruction_Text() {
        return Instruction_Text;
    }

    public void setInstruction_Text(String instruction_Text) {
        Instruction_Text = instruction_Text;
    }
}
