package com.samsung.recognitionengine;

/**
 * Recognizes shapes in a set of strokes, optionally limited to a chosen list of shape types. It
 * then maps a recognized shape back to the indexes of the strokes it came from.
 */
public class ShapeRecognizer
{
	private long swigCPtr;
	protected boolean swigCMemOwn;

	protected ShapeRecognizer(long cPtr, boolean cMemoryOwn)
	{
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected void finalize()
	{
		delete();
	}

	public synchronized void delete()
	{
		if (this.swigCPtr != 0)
		{
			if (this.swigCMemOwn)
			{
				this.swigCMemOwn = false;
				RecognitionEngineJNI.delete_ShapeRecognizer(this.swigCPtr);
			}

			this.swigCPtr = 0;
		}
	}

	public ShapeRecognizer()
	{
		this(RecognitionEngineJNI.new_ShapeRecognizer__SWIG_0(), true);
	}

	public ShapeRecognizer(ShapeTypeVector shapeTypes)
	{
		// The type list is passed by handle, and a null list reaches native code as handle 0.
		this(RecognitionEngineJNI.new_ShapeRecognizer__SWIG_1(ShapeTypeVector.getCPtr(shapeTypes), shapeTypes), true);
	}

	public VectorOfShapeInfoVectors recognize(VectorOfPointFVectors strokes)
	{
		// Takes one point list per stroke and returns a list of shape-description lists, which the
		// caller's wrapper owns.
		return new VectorOfShapeInfoVectors(RecognitionEngineJNI.ShapeRecognizer_recognize(this.swigCPtr, this, VectorOfPointFVectors.getCPtr(strokes), strokes), true);
	}

	public SizeTVector getIndexesOfGesturesForShapeInfo(ShapeInfo shapeInfo)
	{
		// Returns an owned list of size values read with SizeTVector.get.
		return new SizeTVector(RecognitionEngineJNI.ShapeRecognizer_getIndexesOfGesturesForShapeInfo(this.swigCPtr, this, ShapeInfo.getCPtr(shapeInfo), shapeInfo), true);
	}

}
