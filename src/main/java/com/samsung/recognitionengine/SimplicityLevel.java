package com.samsung.recognitionengine;

/**
 * How many points Trainer asks of a signature, lowest first.
 */
public enum SimplicityLevel {
	SimplicityLevel_Low(0),
	SimplicityLevel_Medium(1),
	SimplicityLevel_High(2);

	public final int swigValue()
	{
		return swigValue;
	}

	private SimplicityLevel(int swigValue)
	{
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
