package com.example.speech_to_text;

/**
 * One language entry, in the source and the target lists. flag is the drawable shown in the row; roundflag is the drawable id
 * saved when the entry is chosen.
 */
public class Model_Class_Target {

    String name;
    String code;
    int flag;
    int roundflag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRoundflag() {
        return roundflag;
    }

    public void setRoundflag(int roundflag) {
        this.roundflag = roundflag;
    }

    public Model_Class_Target(String name, String code, int flag, int roundflag) {
        this.name = name;
        this.code = code;
        this.flag = flag;
        this.roundflag = roundflag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
