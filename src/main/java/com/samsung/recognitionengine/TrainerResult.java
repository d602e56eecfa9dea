package com.samsung.recognitionengine;

/**
 * Trainer's answer to a signature: accepted, too simple, or unlike those accepted before it.
 */
public enum TrainerResult {
	TrainerResult_Accepted(0),
	TrainerResult_TooSimple(1),
	TrainerResult_NotSimilar(2);

	/**
	 * Throws IllegalArgumentException for a value no constant carries.
	 */
	public static TrainerResult wrap(int swigValue)
	{
		for (TrainerResult result : values())
			if (result.swigValue == swigValue)
				return result;
		throw new IllegalArgumentException("No enum " + TrainerResult.class + " with value " + swigValue);
	}

	private TrainerResult(int swigValue)
	{
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
