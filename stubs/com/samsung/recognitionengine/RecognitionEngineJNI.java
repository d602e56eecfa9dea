// Stand-in for the recognition engine's native library: no registry serves it, so this plain Java
// class takes its place behind the wrappers, with the static methods they call. Handles are keys
// to Java objects; shapes come from a Douglas-Peucker simplification of each stroke, and
// signatures are compared by one plain distance between their resampled, normalised points.
package com.samsung.recognitionengine;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class RecognitionEngineJNI
{
	private static final class Point
	{
		final float x;
		final float y;

		Point(float x, float y)
		{
			this.x = x;
			this.y = y;
		}
	}

	private static final class Line
	{
		final Point start;
		final Point end;

		Line(Point start, Point end)
		{
			this.start = start;
			this.end = end;
		}
	}

	private static final class Touch
	{
		Point point = new Point(0, 0);
		double timestamp;
		float pressure;
		float tilt;
		float orientation;

		Touch copy()
		{
			Touch touch = new Touch();
			touch.point = point;
			touch.timestamp = timestamp;
			touch.pressure = pressure;
			touch.tilt = tilt;
			touch.orientation = orientation;
			return touch;
		}
	}

	private static final class Shape
	{
		final int type;
		List<Point> points;
		final int relevance;
		/** Index of the stroke the shape was recognised in, -1 for one made by hand. */
		long gesture = -1;

		Shape(int type, List<Point> points, int relevance)
		{
			this.type = type;
			this.points = new ArrayList<>(points);
			this.relevance = relevance;
		}

		Shape copy()
		{
			Shape shape = new Shape(type, points, relevance);
			shape.gesture = gesture;
			return shape;
		}
	}

	private static final class TrainerState
	{
		boolean simplicityChecking;
		int simplicityLevel;
		boolean validateNext;
		final List<List<Point>> signatures = new ArrayList<>();
	}

	private static final class VerifierState
	{
		List<List<Point>> model;
		int strictness = StrictnessLevel.StrictnessLevel_Medium.swigValue();
		boolean addExtra;
	}

	// ---- handles -------------------------------------------------------------------------------

	private static final Map<Long, Object> objects = new HashMap<>();
	private static final Map<Object, Long> handles = new IdentityHashMap<>();
	private static long lastHandle;

	/**
	 * Each object keeps one handle for life, looked up by identity, and handles count up from 1.
	 * With the native library, a handle is instead the C++ object's address.
	 */
	private static synchronized long handle(Object object)
	{
		Long handle = handles.get(object);
		if (handle == null)
		{
			handle = ++lastHandle;
			handles.put(object, handle);
			objects.put(handle, object);
		}
		return handle;
	}

	@SuppressWarnings("unchecked")
	private static synchronized <T> T object(long handle)
	{
		if (handle == 0)
			throw new NullPointerException("Null handle");
		Object object = objects.get(handle);
		// A freed handle raises IllegalStateException here. The native library works on raw
		// addresses and cannot tell that one has been freed.
		if (object == null)
			throw new IllegalStateException("Freed handle " + handle);
		return (T) object;
	}

	private static synchronized void free(long handle)
	{
		handles.remove(objects.remove(handle));
	}

	// ---- points and lines ----------------------------------------------------------------------

	static long new_PointF__SWIG_0()
	{
		return handle(new Point(0, 0));
	}

	static long new_PointF__SWIG_1(float x, float y)
	{
		return handle(new Point(x, y));
	}

	static float PointF_getX(long self, PointF selfRef)
	{
		return RecognitionEngineJNI.<Point>object(self).x;
	}

	static float PointF_getY(long self, PointF selfRef)
	{
		return RecognitionEngineJNI.<Point>object(self).y;
	}

	static void delete_PointF(long self)
	{
		free(self);
	}

	static long new_LineF__SWIG_0()
	{
		return handle(new Line(new Point(0, 0), new Point(0, 0)));
	}

	static long new_LineF__SWIG_1(long start, PointF startRef, long end, PointF endRef)
	{
		Point s = object(start);
		Point e = object(end);
		return handle(new Line(new Point(s.x, s.y), new Point(e.x, e.y)));
	}

	static long LineF_getStartPoint(long self, LineF selfRef)
	{
		return handle(RecognitionEngineJNI.<Line>object(self).start);
	}

	static long LineF_getEndPoint(long self, LineF selfRef)
	{
		return handle(RecognitionEngineJNI.<Line>object(self).end);
	}

	static void delete_LineF(long self)
	{
		free(self);
	}

	// ---- vectors -------------------------------------------------------------------------------

	static long new_PointFVector__SWIG_0()
	{
		return handle(new ArrayList<Point>());
	}

	static long PointFVector_get(long self, PointFVector selfRef, int i)
	{
		List<Point> list = object(self);
		return handle(list.get(i));
	}

	static void PointFVector_set(long self, PointFVector selfRef, int i, long value, PointF valueRef)
	{
		List<Point> list = object(self);
		Point point = object(value);
		list.set(i, new Point(point.x, point.y));
	}

	static long PointFVector_size(long self, PointFVector selfRef)
	{
		return RecognitionEngineJNI.<List<?>>object(self).size();
	}

	static void PointFVector_reserve(long self, PointFVector selfRef, long n)
	{
		RecognitionEngineJNI.<ArrayList<?>>object(self).ensureCapacity((int) n);
	}

	static void PointFVector_add(long self, PointFVector selfRef, long value, PointF valueRef)
	{
		Point point = object(value);
		RecognitionEngineJNI.<List<Point>>object(self).add(new Point(point.x, point.y));
	}

	static void delete_PointFVector(long self)
	{
		free(self);
	}

	static long new_LinesFVector__SWIG_0()
	{
		return handle(new ArrayList<Line>());
	}

	static long LinesFVector_get(long self, LinesFVector selfRef, int i)
	{
		List<Line> list = object(self);
		return handle(list.get(i));
	}

	static void LinesFVector_set(long self, LinesFVector selfRef, int i, long value, LineF valueRef)
	{
		List<Line> list = object(self);
		Line line = object(value);
		list.set(i, new Line(line.start, line.end));
	}

	static long LinesFVector_size(long self, LinesFVector selfRef)
	{
		return RecognitionEngineJNI.<List<?>>object(self).size();
	}

	static void delete_LinesFVector(long self)
	{
		free(self);
	}

	static long new_VectorPointFVectors__SWIG_0()
	{
		return handle(new ArrayList<List<Point>>());
	}

	static void VectorPointFVectors_reserve(long self, VectorOfPointFVectors selfRef, long n)
	{
		RecognitionEngineJNI.<ArrayList<?>>object(self).ensureCapacity((int) n);
	}

	static void VectorPointFVectors_add(long self, VectorOfPointFVectors selfRef, long value, PointFVector valueRef)
	{
		RecognitionEngineJNI.<List<List<Point>>>object(self).add(new ArrayList<>(RecognitionEngineJNI.<List<Point>>object(value)));
	}

	static long VectorPointFVectors_get(long self, VectorOfPointFVectors selfRef, int i)
	{
		List<List<Point>> list = object(self);
		return handle(list.get(i));
	}

	static long VectorPointFVectors_size(long self, VectorOfPointFVectors selfRef)
	{
		return RecognitionEngineJNI.<List<?>>object(self).size();
	}

	static void delete_VectorPointFVectors(long self)
	{
		free(self);
	}

	static long new_ShapeInfoVector__SWIG_0()
	{
		return handle(new ArrayList<Shape>());
	}

	static long ShapeInfoVector_get(long self, ShapeInfoVector selfRef, int i)
	{
		List<Shape> list = object(self);
		return handle(list.get(i));
	}

	static long ShapeInfoVector_size(long self, ShapeInfoVector selfRef)
	{
		return RecognitionEngineJNI.<List<?>>object(self).size();
	}

	static void delete_ShapeInfoVector(long self)
	{
		free(self);
	}

	static long new_VectorShapeInfoVectors__SWIG_0()
	{
		return handle(new ArrayList<List<Shape>>());
	}

	static long VectorShapeInfoVectors_get(long self, VectorOfShapeInfoVectors selfRef, int i)
	{
		List<List<Shape>> list = object(self);
		return handle(list.get(i));
	}

	static long VectorShapeInfoVectors_size(long self, VectorOfShapeInfoVectors selfRef)
	{
		return RecognitionEngineJNI.<List<?>>object(self).size();
	}

	static void delete_VectorShapeInfoVectors(long self)
	{
		free(self);
	}

	static long new_ShapeTypeVector__SWIG_0()
	{
		return handle(new ArrayList<Integer>());
	}

	static void ShapeTypeVector_reserve(long self, ShapeTypeVector selfRef, long n)
	{
		RecognitionEngineJNI.<ArrayList<?>>object(self).ensureCapacity((int) n);
	}

	static void ShapeTypeVector_add(long self, ShapeTypeVector selfRef, int type)
	{
		RecognitionEngineJNI.<List<Integer>>object(self).add(type);
	}

	static void delete_ShapeTypeVector(long self)
	{
		free(self);
	}

	static long new_SizeTVector__SWIG_0()
	{
		return handle(new ArrayList<Long>());
	}

	static long SizeTVector_get(long self, SizeTVector selfRef, int i)
	{
		List<Long> list = object(self);
		return list.get(i);
	}

	static void delete_SizeTVector(long self)
	{
		free(self);
	}

	// ---- geometry ------------------------------------------------------------------------------

	private static double distance(Point a, Point b)
	{
		return Math.hypot(a.x - b.x, a.y - b.y);
	}

	/** Distance from p to the segment from a to b. */
	private static double distanceToSegment(Point p, Point a, Point b)
	{
		double dx = b.x - a.x;
		double dy = b.y - a.y;
		double lengthSquared = dx * dx + dy * dy;
		double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared));
		return Math.hypot(a.x + t * dx - p.x, a.y + t * dy - p.y);
	}

	/** Diagonal of the points' bounding box. */
	private static double size(List<Point> points)
	{
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (Point p : points)
		{
			minX = Math.min(minX, p.x);
			minY = Math.min(minY, p.y);
			maxX = Math.max(maxX, p.x);
			maxY = Math.max(maxY, p.y);
		}
		return points.isEmpty() ? 0 : Math.hypot(maxX - minX, maxY - minY);
	}

	private static Point centre(List<Point> points)
	{
		double x = 0, y = 0;
		for (Point p : points)
		{
			x += p.x;
			y += p.y;
		}
		return new Point((float) (x / points.size()), (float) (y / points.size()));
	}

	/** The points a Douglas-Peucker simplification at tolerance epsilon keeps, ends included. */
	private static List<Point> simplify(List<Point> points, double epsilon)
	{
		List<Point> kept = new ArrayList<>();
		if (points.isEmpty())
			return kept;
		kept.add(points.get(0));
		simplify(points, 0, points.size() - 1, epsilon, kept);
		return kept;
	}

	private static void simplify(List<Point> points, int first, int last, double epsilon, List<Point> kept)
	{
		int farthest = -1;
		double farthestDistance = epsilon;
		for (int i = first + 1; i < last; i++)
		{
			double d = distanceToSegment(points.get(i), points.get(first), points.get(last));
			if (d > farthestDistance)
			{
				farthest = i;
				farthestDistance = d;
			}
		}
		if (farthest < 0)
		{
			if (last > first)
				kept.add(points.get(last));
			return;
		}
		simplify(points, first, farthest, epsilon, kept);
		simplify(points, farthest, last, epsilon, kept);
	}

	/** Mean distance of the points to the outline through the corners, closed or open. */
	private static double meanDeviation(List<Point> points, List<Point> corners, boolean closed)
	{
		double sum = 0;
		int segments = closed ? corners.size() : corners.size() - 1;
		for (Point p : points)
		{
			double best = segments > 0 ? Double.MAX_VALUE : distance(p, corners.get(0));
			for (int i = 0; i < segments; i++)
				best = Math.min(best, distanceToSegment(p, corners.get(i), corners.get((i + 1) % corners.size())));
			sum += best;
		}
		return sum / points.size();
	}

	/** 100 for a perfect fit, 0 for a mean deviation of a tenth of the stroke's size or more. */
	private static int relevance(double meanDeviation, double size)
	{
		return (int) Math.round(100 * Math.max(0, 1 - meanDeviation / (0.1 * size)));
	}

	/** Simplification tolerance, as a part of a stroke's size. */
	private static final double TOLERANCE = 0.05;

	// ---- polylines -----------------------------------------------------------------------------

	static long new_PolylineSmoother()
	{
		return handle(new Object());
	}

	static void delete_PolylineSmoother(long self)
	{
		free(self);
	}

	private static List<Line> linearize(List<Point> points, double epsilon)
	{
		List<Point> kept = simplify(points, epsilon);
		List<Line> lines = new ArrayList<>();
		for (int i = 1; i < kept.size(); i++)
			lines.add(new Line(kept.get(i - 1), kept.get(i)));
		return lines;
	}

	/** PointF has no pressure, so epsilonPressure and fixCount go unused. */
	static long PolylineSmoother_linearize(long points, PointFVector pointsRef, float epsilon, float epsilonPressure, float fixCount)
	{
		return handle(linearize(RecognitionEngineJNI.<List<Point>>object(points), epsilon));
	}

	static long PolylineSmoother_smoothPolyline(long self, PolylineSmoother selfRef, long points, PointFVector pointsRef)
	{
		object(self);
		List<Point> polyline = object(points);
		double size = size(polyline);
		List<Shape> shapes = new ArrayList<>();
		for (Line line : linearize(polyline, TOLERANCE * size))
		{
			List<Point> ends = List.of(line.start, line.end);
			shapes.add(new Shape(ShapeType.ShapeType_Line.swigValue(), ends, relevance(meanDeviation(polyline, ends, false), size)));
		}
		return handle(shapes);
	}

	// ---- shapes --------------------------------------------------------------------------------

	static long new_ShapeRecognizer__SWIG_0()
	{
		Set<Integer> types = new HashSet<>();
		for (ShapeType type : ShapeType.values())
			types.add(type.swigValue());
		return handle(types);
	}

	/** Recognises only the types in the vector, anything else as Unknown. */
	static long new_ShapeRecognizer__SWIG_1(long types, ShapeTypeVector typesRef)
	{
		return handle(new HashSet<Integer>(RecognitionEngineJNI.<List<Integer>>object(types)));
	}

	static void delete_ShapeRecognizer(long self)
	{
		free(self);
	}

	static long ShapeRecognizer_recognize(long self, ShapeRecognizer selfRef, long strokes, VectorOfPointFVectors strokesRef)
	{
		Set<Integer> types = object(self);
		List<List<Point>> list = object(strokes);
		List<List<Shape>> groups = new ArrayList<>();
		for (int i = 0; i < list.size(); i++)
		{
			Shape shape = recognize(list.get(i));
			if (!types.contains(shape.type))
				shape = new Shape(ShapeType.ShapeType_Unknown.swigValue(), shape.points, 0);
			shape.gesture = i;
			List<Shape> group = new ArrayList<>();
			group.add(shape);
			groups.add(group);
		}
		return handle(groups);
	}

	/**
	 * Open: 2 corners a Line, 3 an Angle. Closed (the ends meet): 3 corners a Triangle, 4 a Rect,
	 * points at about one distance from their centre a Circle. Anything else Unknown.
	 */
	private static Shape recognize(List<Point> stroke)
	{
		double size = size(stroke);
		if (stroke.size() < 2 || size == 0)
			return new Shape(ShapeType.ShapeType_Unknown.swigValue(), stroke, 0);
		List<Point> corners = simplify(stroke, TOLERANCE * size);
		boolean closed = distance(stroke.get(0), stroke.get(stroke.size() - 1)) <= 0.1 * size;
		if (!closed)
		{
			ShapeType type = corners.size() == 2 ? ShapeType.ShapeType_Line
					: corners.size() == 3 ? ShapeType.ShapeType_Angle : ShapeType.ShapeType_Unknown;
			return new Shape(type.swigValue(), corners, relevance(meanDeviation(stroke, corners, false), size));
		}
		// The last corner repeats the first; a corner on a straight run, such as where the stroke
		// began mid-side, is no corner.
		corners.remove(corners.size() - 1);
		for (int i = 0; corners.size() > 2 && i < corners.size(); )
		{
			Point previous = corners.get((i + corners.size() - 1) % corners.size());
			Point next = corners.get((i + 1) % corners.size());
			if (distanceToSegment(corners.get(i), previous, next) <= TOLERANCE * size)
				corners.remove(i);
			else
				i++;
		}
		if (corners.size() == 3 || corners.size() == 4)
		{
			ShapeType type = corners.size() == 3 ? ShapeType.ShapeType_Triangle : ShapeType.ShapeType_Rect;
			return new Shape(type.swigValue(), corners, relevance(meanDeviation(stroke, corners, true), size));
		}
		Point centre = centre(stroke);
		double radius = 0;
		for (Point p : stroke)
			radius += distance(p, centre) / stroke.size();
		double deviation = 0;
		for (Point p : stroke)
			deviation += Math.abs(distance(p, centre) - radius) / stroke.size();
		if (deviation > 0.08 * radius)
			return new Shape(ShapeType.ShapeType_Unknown.swigValue(), stroke, 0);
		return new Shape(ShapeType.ShapeType_Circle.swigValue(), circle(centre, radius, 16), relevance(deviation, size));
	}

	/** count points evenly around a circle, starting at angle 0. */
	private static List<Point> circle(Point centre, double radius, long count)
	{
		List<Point> points = new ArrayList<>();
		for (int i = 0; i < count; i++)
		{
			double angle = 2 * Math.PI * i / count;
			points.add(new Point((float) (centre.x + radius * Math.cos(angle)), (float) (centre.y + radius * Math.sin(angle))));
		}
		return points;
	}

	static long ShapeRecognizer_getIndexesOfGesturesForShapeInfo(long self, ShapeRecognizer selfRef, long shape, ShapeInfo shapeRef)
	{
		object(self);
		Shape info = object(shape);
		List<Long> indexes = new ArrayList<>();
		if (info.gesture >= 0)
			indexes.add(info.gesture);
		return handle(indexes);
	}

	static long new_ShapeInfo__SWIG_0()
	{
		return handle(new Shape(ShapeType.ShapeType_Unknown.swigValue(), new ArrayList<>(), 0));
	}

	static long new_ShapeInfo__SWIG_1(int type, long points, PointFVector pointsRef, int relevance)
	{
		return handle(new Shape(type, RecognitionEngineJNI.<List<Point>>object(points), relevance));
	}

	static void delete_ShapeInfo(long self)
	{
		free(self);
	}

	static long ShapeInfo_clone(long self, ShapeInfo selfRef)
	{
		return handle(RecognitionEngineJNI.<Shape>object(self).copy());
	}

	static int ShapeInfo_getShapeType(long self, ShapeInfo selfRef)
	{
		return RecognitionEngineJNI.<Shape>object(self).type;
	}

	static String ShapeInfo_shapeTypeToString(long self, ShapeInfo selfRef)
	{
		return ShapeType.swigToEnum(RecognitionEngineJNI.<Shape>object(self).type).name().substring("ShapeType_".length());
	}

	static int ShapeInfo_getRelevance(long self, ShapeInfo selfRef)
	{
		return RecognitionEngineJNI.<Shape>object(self).relevance;
	}

	static long ShapeInfo_getRecognizedPoints(long self, ShapeInfo selfRef)
	{
		return handle(new ArrayList<>(RecognitionEngineJNI.<Shape>object(self).points));
	}

	private static boolean isClosed(int type)
	{
		return type != ShapeType.ShapeType_Unknown.swigValue() && type != ShapeType.ShapeType_Line.swigValue()
				&& type != ShapeType.ShapeType_Angle.swigValue() && type != ShapeType.ShapeType_Arc.swigValue()
				&& type != ShapeType.ShapeType_CubicBezierCurve.swigValue();
	}

	static boolean ShapeInfo_isClosedShape(long self, ShapeInfo selfRef)
	{
		return isClosed(RecognitionEngineJNI.<Shape>object(self).type);
	}

	/** count points spread evenly along the outline, as one polyline. */
	static long ShapeInfo_generatePoints(long self, ShapeInfo selfRef, long count)
	{
		Shape shape = object(self);
		List<Point> outline = new ArrayList<>(shape.points);
		boolean closed = isClosed(shape.type);
		if (closed && !outline.isEmpty())
			outline.add(outline.get(0));
		List<List<Point>> polylines = new ArrayList<>();
		polylines.add(resample(outline, count, closed ? count : count - 1));
		return handle(polylines);
	}

	/** count points along the path, the k-th at k / divisor of its length. */
	private static List<Point> resample(List<Point> path, long count, long divisor)
	{
		List<Point> points = new ArrayList<>();
		if (path.isEmpty())
			return points;
		double length = 0;
		for (int i = 1; i < path.size(); i++)
			length += distance(path.get(i - 1), path.get(i));
		int segment = 1;
		double walked = 0;
		for (long k = 0; k < count; k++)
		{
			double target = divisor <= 0 ? 0 : length * k / divisor;
			while (segment < path.size() - 1 && walked + distance(path.get(segment - 1), path.get(segment)) < target)
				walked += distance(path.get(segment - 1), path.get(segment++));
			Point a = path.get(segment - 1);
			Point b = path.get(Math.min(segment, path.size() - 1));
			double part = distance(a, b);
			double t = part == 0 ? 0 : Math.min(1, (target - walked) / part);
			points.add(new Point((float) (a.x + t * (b.x - a.x)), (float) (a.y + t * (b.y - a.y))));
		}
		return points;
	}

	/** Turns the shape about its centre so its first side lies along the nearest multiple of the axis. */
	static void ShapeInfo_adjustToAxis__SWIG_0(long self, ShapeInfo selfRef, float axisInDegrees)
	{
		Shape shape = object(self);
		if (shape.points.size() < 2 || axisInDegrees <= 0)
			return;
		Point a = shape.points.get(0);
		Point b = shape.points.get(1);
		double angle = Math.toDegrees(Math.atan2(b.y - a.y, b.x - a.x));
		double turn = Math.toRadians(Math.round(angle / axisInDegrees) * axisInDegrees - angle);
		Point centre = centre(shape.points);
		List<Point> turned = new ArrayList<>();
		for (Point p : shape.points)
		{
			double x = p.x - centre.x;
			double y = p.y - centre.y;
			turned.add(new Point((float) (centre.x + x * Math.cos(turn) - y * Math.sin(turn)),
					(float) (centre.y + x * Math.sin(turn) + y * Math.cos(turn))));
		}
		shape.points = turned;
	}

	// ---- signatures ----------------------------------------------------------------------------

	private static final int RESAMPLED_POINTS = 32;
	/** Trainer's answers, as TrainerResult wraps them. */
	private static final int ACCEPTED = 0;
	private static final int TOO_SIMPLE = 1;
	private static final int NOT_SIMILAR = 2;
	/** Greatest distance of a close signature, by StrictnessLevel value, lowest first. */
	private static final double[] CLOSE_DISTANCE = {0.35, 0.25, 0.15};
	/** Fewest points a signature must have, by SimplicityLevel value, lowest first. */
	private static final int[] SIMPLICITY_POINTS = {10, 20, 40};

	static long new_TouchPoint__SWIG_0()
	{
		return handle(new Touch());
	}

	static void TouchPoint_setTimestamp(long self, TouchPoint selfRef, double timestamp)
	{
		RecognitionEngineJNI.<Touch>object(self).timestamp = timestamp;
	}

	static void TouchPoint_setPressure(long self, TouchPoint selfRef, float pressure)
	{
		RecognitionEngineJNI.<Touch>object(self).pressure = pressure;
	}

	static void TouchPoint_setPoint(long self, TouchPoint selfRef, long point, PointF pointRef)
	{
		Point p = object(point);
		RecognitionEngineJNI.<Touch>object(self).point = new Point(p.x, p.y);
	}

	static void TouchPoint_setTilt(long self, TouchPoint selfRef, float tilt)
	{
		RecognitionEngineJNI.<Touch>object(self).tilt = tilt;
	}

	static void TouchPoint_setOrientation(long self, TouchPoint selfRef, float orientation)
	{
		RecognitionEngineJNI.<Touch>object(self).orientation = orientation;
	}

	static void delete_TouchPoint(long self)
	{
		free(self);
	}

	static long new_Stroke__SWIG_0()
	{
		return handle(new ArrayList<Touch>());
	}

	static void Stroke_add(long self, Stroke selfRef, long point, TouchPoint pointRef)
	{
		RecognitionEngineJNI.<List<Touch>>object(self).add(RecognitionEngineJNI.<Touch>object(point).copy());
	}

	static void delete_Stroke(long self)
	{
		free(self);
	}

	static long new_Signature__SWIG_0()
	{
		return handle(new ArrayList<List<Touch>>());
	}

	static void Signature_add(long self, Signature selfRef, long stroke, Stroke strokeRef)
	{
		List<Touch> copy = new ArrayList<>();
		for (Touch touch : RecognitionEngineJNI.<List<Touch>>object(stroke))
			copy.add(touch.copy());
		RecognitionEngineJNI.<List<List<Touch>>>object(self).add(copy);
	}

	static void delete_Signature(long self)
	{
		free(self);
	}

	/** The signature's points, stroke after stroke. */
	private static List<Point> points(long signature)
	{
		List<Point> points = new ArrayList<>();
		for (List<Touch> stroke : RecognitionEngineJNI.<List<List<Touch>>>object(signature))
			for (Touch touch : stroke)
				points.add(touch.point);
		return points;
	}

	/** The points resampled evenly along their path, moved to their centre and scaled to unit spread. */
	private static List<Point> normalise(List<Point> points)
	{
		List<Point> resampled = resample(points, RESAMPLED_POINTS, RESAMPLED_POINTS - 1);
		Point centre = centre(resampled);
		double spread = 0;
		for (Point p : resampled)
			spread += Math.pow(distance(p, centre), 2) / RESAMPLED_POINTS;
		double scale = spread == 0 ? 1 : 1 / Math.sqrt(spread);
		List<Point> normalised = new ArrayList<>();
		for (Point p : resampled)
			normalised.add(new Point((float) ((p.x - centre.x) * scale), (float) ((p.y - centre.y) * scale)));
		return normalised;
	}

	/**
	 * Whether the signature lies within maxDistance of one of the model's: the mean distance
	 * between their normalised points.
	 */
	private static boolean isClose(List<Point> signature, List<List<Point>> model, double maxDistance)
	{
		if (signature.isEmpty())
			return false;
		List<Point> normalised = normalise(signature);
		for (List<Point> known : model)
		{
			List<Point> other = normalise(known);
			double sum = 0;
			for (int i = 0; i < RESAMPLED_POINTS; i++)
				sum += distance(normalised.get(i), other.get(i));
			if (sum / RESAMPLED_POINTS <= maxDistance)
				return true;
		}
		return false;
	}

	static long new_SignatureEngine()
	{
		return handle(new ArrayList<List<Point>>());
	}

	static void delete_SignatureEngine(long self)
	{
		free(self);
	}

	static void SignatureEngine_initRegister(long self, SignatureEngine selfRef)
	{
		RecognitionEngineJNI.<List<?>>object(self).clear();
	}

	static boolean SignatureEngine_signatureRegister(long self, SignatureEngine selfRef, long signature, Signature signatureRef)
	{
		List<List<Point>> registered = object(self);
		List<Point> points = points(signature);
		return !points.isEmpty() && registered.add(points);
	}

	static int SignatureEngine_getRegisteredCount(long self, SignatureEngine selfRef)
	{
		return RecognitionEngineJNI.<List<?>>object(self).size();
	}

	/** The registered signatures as text: a line each, of "x,y" points split by spaces. */
	static String SignatureEngine_getModel(long self, SignatureEngine selfRef)
	{
		StringBuilder text = new StringBuilder();
		for (List<Point> signature : RecognitionEngineJNI.<List<List<Point>>>object(self))
		{
			for (Point p : signature)
				text.append(p.x).append(',').append(p.y).append(' ');
			text.append('\n');
		}
		return text.toString();
	}

	/** Whether the signature is close to one in the model file that getModel's text was saved to. */
	static boolean SignatureEngine_verify(long self, SignatureEngine selfRef, String fileName, long signature, Signature signatureRef)
	{
		object(self);
		List<String> lines;
		try
		{
			lines = Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8);
		}
		catch (NoSuchFileException e)
		{
			return false;
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Cannot read model " + fileName, e);
		}
		List<List<Point>> model = new ArrayList<>();
		for (String line : lines)
		{
			List<Point> points = new ArrayList<>();
			for (String pair : line.trim().split(" +"))
			{
				if (pair.isEmpty())
					continue;
				String[] xy = pair.split(",");
				points.add(new Point(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])));
			}
			if (!points.isEmpty())
				model.add(points);
		}
		return isClose(points(signature), model, CLOSE_DISTANCE[StrictnessLevel.StrictnessLevel_Medium.swigValue()]);
	}

	static long new_Trainer__SWIG_0()
	{
		return handle(new TrainerState());
	}

	static void delete_Trainer(long self)
	{
		free(self);
	}

	static void Trainer_setSimplicityLevel(long self, Trainer selfRef, int level)
	{
		RecognitionEngineJNI.<TrainerState>object(self).simplicityLevel = level;
	}

	static void Trainer_setSimplicityChecking(long self, Trainer selfRef, boolean checking)
	{
		RecognitionEngineJNI.<TrainerState>object(self).simplicityChecking = checking;
	}

	static void Trainer_setValidateNextSignature(long self, Trainer selfRef, boolean validation)
	{
		RecognitionEngineJNI.<TrainerState>object(self).validateNext = validation;
	}

	static int Trainer_addSignature(long self, Trainer selfRef, long signature, Signature signatureRef)
	{
		TrainerState trainer = object(self);
		List<Point> points = points(signature);
		if (trainer.simplicityChecking && points.size() < SIMPLICITY_POINTS[trainer.simplicityLevel])
			return TOO_SIMPLE;
		if (trainer.validateNext && !trainer.signatures.isEmpty()
				&& !isClose(points, trainer.signatures, CLOSE_DISTANCE[StrictnessLevel.StrictnessLevel_Low.swigValue()]))
			return NOT_SIMILAR;
		trainer.signatures.add(points);
		return ACCEPTED;
	}

	static long Trainer_getSignaturesNumber(long self, Trainer selfRef)
	{
		return RecognitionEngineJNI.<TrainerState>object(self).signatures.size();
	}

	static long Trainer_trainModel(long self, Trainer selfRef)
	{
		return handle(new ArrayList<>(RecognitionEngineJNI.<TrainerState>object(self).signatures));
	}

	static void delete_Model(long self)
	{
		free(self);
	}

	static long new_Verifier(long model, Model modelRef)
	{
		VerifierState verifier = new VerifierState();
		verifier.model = new ArrayList<>(RecognitionEngineJNI.<List<List<Point>>>object(model));
		return handle(verifier);
	}

	static void delete_Verifier(long self)
	{
		free(self);
	}

	static void Verifier_setStrictnessLevel(long self, Verifier selfRef, int level)
	{
		RecognitionEngineJNI.<VerifierState>object(self).strictness = level;
	}

	static void Verifier_setAddExtraSignatures(long self, Verifier selfRef, boolean extraAdding)
	{
		RecognitionEngineJNI.<VerifierState>object(self).addExtra = extraAdding;
	}

	/** Close enough for the strictness level; with extra adding on, an authentic one joins the model. */
	static boolean Verifier_isAuthentic(long self, Verifier selfRef, long signature, Signature signatureRef)
	{
		VerifierState verifier = object(self);
		List<Point> points = points(signature);
		boolean authentic = isClose(points, verifier.model, CLOSE_DISTANCE[verifier.strictness]);
		if (authentic && verifier.addExtra)
			verifier.model.add(points);
		return authentic;
	}

	static long Verifier_getModel(long self, Verifier selfRef)
	{
		return handle(new ArrayList<>(RecognitionEngineJNI.<VerifierState>object(self).model));
	}
}
