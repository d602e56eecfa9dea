/*
 * Turns a list of points into smoother output, either line segments through the static linearize
 * or shape descriptions through an instance. Both results are new native lists that the returned
 * Java wrappers own and free.
 */
package com.samsung.recognitionengine;

public class PolylineSmoother
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected PolylineSmoother(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected void finalize()
	{
		delete();
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0)
		{
			if (swigCMemOwn)
			{
				swigCMemOwn = false;
				RecognitionEngineJNI.delete_PolylineSmoother(swigCPtr);
			}

			swigCPtr = 0;
		}
	}

	/**
	 * Static, so it needs no smoother instance. The three float tuning values go to native code
	 * unchanged.
	 */
	public static LinesFVector linearize(PointFVector points, float epsilon, float epsilonPressure, float fixCount)
	{
		return new LinesFVector(RecognitionEngineJNI.PolylineSmoother_linearize(PointFVector.getCPtr(points), points, epsilon, epsilonPressure, fixCount), true);
	}

	public PolylineSmoother()
	{
		this(RecognitionEngineJNI.new_PolylineSmoother(), true);
	}

	public ShapeInfoVector smoothPolyline(PointFVector points)
	{
		// The result is owned by the returned wrapper, so its delete or finalize frees the list.
		return new ShapeInfoVector(RecognitionEngineJNI.PolylineSmoother_smoothPolyline(swigCPtr, this, PointFVector.getCPtr(points), points), true);
	}

}
