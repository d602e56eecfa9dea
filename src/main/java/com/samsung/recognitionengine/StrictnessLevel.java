package com.samsung.recognitionengine;

/**
 * How close Verifier asks a signature to be, lowest first.
 */
public enum StrictnessLevel {
	StrictnessLevel_Low(0),
	StrictnessLevel_Medium(1),
	StrictnessLevel_High(2);

	public final int swigValue()
	{
		return swigValue;
	}

	private StrictnessLevel(int swigValue)
	{
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
