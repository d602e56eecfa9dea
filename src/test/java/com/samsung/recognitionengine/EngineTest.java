/*
 * Drives the shape and signature engines through their Java wrappers and checks what comes back.
 * The helpers polyline and circle build strokes as point vectors. signature builds a one-stroke
 * wave whose sign and amplitude decide how alike two signatures are. first picks a stroke's
 * leading shape from a recognition result. Each test makes its own objects, and the signature test
 * passes the model through a temporary file, so getModel's text must be written before verify can
 * read it.
 */
package com.samsung.recognitionengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class EngineTest {
    /** A polyline through the corners, with points every 5 units along each side. */
    static PointFVector polyline(float... corners) {
        PointFVector points = new PointFVector();
        points.add(new PointF(corners[0], corners[1]));
        for (int i = 2; i < corners.length; i += 2) {
            float x0 = corners[i - 2], y0 = corners[i - 1], x1 = corners[i], y1 = corners[i + 1];
            // Truncated to whole steps, with at least one for a short side: a 100-unit side gives
            // 20 steps, points 5 apart, and (0, 0) to (10, 0) gives 2 steps and 3 points.
            int steps = (int) Math.max(1, Math.hypot(x1 - x0, y1 - y0) / 5);
            // Each segment adds only its end point, because its start was added by the previous
            // segment, so a shared corner appears once.
            for (int s = 1; s <= steps; s++) {
                points.add(new PointF(x0 + (x1 - x0) * s / steps, y0 + (y1 - y0) * s / steps));
            }
        }
        return points;
    }

    static PointFVector circle(float radius, float wobble) {
        PointFVector points = new PointFVector();
        // Makes 61 points, and i = 60 lands back on the angle-0 point, so the ends meet and the
        // stroke counts as closed. Even points get radius plus wobble and odd ones radius minus
        // it, so wobble 15 alternates between 65 and 35.
        for (int i = 0; i <= 60; i++) {
            double a = 2 * Math.PI * i / 60;
            double r = radius + (i % 2 == 0 ? wobble : -wobble);
            points.add(new PointF((float) (r * Math.cos(a)), (float) (r * Math.sin(a))));
        }
        return points;
    }

    static Signature signature(float amplitude, int count) {
        Stroke stroke = new Stroke();
        for (int i = 0; i < count; i++) {
            TouchPoint point = new TouchPoint();
            // x advances 5 per point, while y follows a sine scaled by amplitude plus an i % 3
            // jitter of 0 to 2. A negative amplitude mirrors the wave, and the tests use that as a
            // forgery.
            point.setPoint(new PointF(i * 5, (float) (amplitude * Math.sin(i / 4.0)) + i % 3));
            point.setPressure(0.5f);
            stroke.add(point);
        }
        Signature signature = new Signature();
        signature.add(stroke);
        return signature;
    }

    static ShapeInfo first(VectorOfShapeInfoVectors groups, int stroke) {
        return groups.get(stroke).get(0);
    }

    @Test
    public void recognisesEachStrokeOnItsOwn() {
        VectorOfPointFVectors strokes = new VectorOfPointFVectors();
        strokes.add(polyline(0, 0, 200, 10));
        strokes.add(polyline(0, 0, 100, 0, 100, 100));
        // Starts mid-side at (50, 0), so the start is a corner on a straight run and is dropped,
        // leaving the four real corners.
        strokes.add(polyline(50, 0, 100, 0, 100, 100, 0, 100, 0, 0, 50, 0));
        strokes.add(polyline(0, 100, 50, 0, 100, 100, 0, 100));
        strokes.add(circle(50, 1));
        // Wobble 15 gives a mean distance from the mean radius of about 15, above the roughly 0.08
        // × 50 = 4 a circle may stray, so this stroke is Unknown. Wobble 1 stays within that
        // limit.
        strokes.add(circle(50, 15));
        ShapeRecognizer recognizer = new ShapeRecognizer();
        VectorOfShapeInfoVectors groups = recognizer.recognize(strokes);

        assertEquals(6, groups.size());
        String[] names = {"Line", "Angle", "Rect", "Triangle", "Circle", "Unknown"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], first(groups, i).shapeTypeToString());
            // Recognition stores each stroke's index on its shape, so the gesture index for stroke
            // i is i.
            assertEquals(i, recognizer.getIndexesOfGesturesForShapeInfo(first(groups, i)).get(0));
        }
        assertEquals(ShapeType.ShapeType_Rect, first(groups, 2).getShapeType());
        // Every point of the square lies on the outline through its corners, so the mean deviation
        // is 0 and the relevance is 100.
        assertEquals(100, first(groups, 2).getRelevance());
        assertEquals(4, first(groups, 2).getRecognizedPoints().size());
        // Wobble 1 leaves a mean deviation near 1 against a bounding-box diagonal near 144, so the
        // relevance is about 100 × (1 − 1 / 14.4) ≈ 93.
        assertTrue(first(groups, 4).getRelevance() > 80);
        // Closedness goes by shape type, not by the stroke's ends: Triangle is closed and Angle is
        // open.
        assertTrue(first(groups, 3).isClosedShape());
        assertFalse(first(groups, 1).isClosedShape());
    }

    @Test
    public void recognizerWithTypesGivesUnknownForOthers() {
        ShapeTypeVector types = new ShapeTypeVector();
        types.add(ShapeType.ShapeType_Rect);
        VectorOfPointFVectors strokes = new VectorOfPointFVectors();
        strokes.add(polyline(0, 0, 100, 0, 100, 100, 0, 100, 0, 0));
        strokes.add(polyline(0, 100, 50, 0, 100, 100, 0, 100));
        // Only Rect is allowed, so the triangle is still found but is reported as Unknown.
        VectorOfShapeInfoVectors groups = new ShapeRecognizer(types).recognize(strokes);

        assertEquals(ShapeType.ShapeType_Rect, first(groups, 0).getShapeType());
        assertEquals(ShapeType.ShapeType_Unknown, first(groups, 1).getShapeType());
    }

    @Test
    public void shapeInfoGeneratesTurnsAndClones() {
        PointFVector corners = new PointFVector();
        for (float[] c : new float[][] {{0, 0}, {100, 10}, {90, 110}, {-10, 100}}) {
            corners.add(new PointF(c[0], c[1]));
        }
        // Each side is √(100² + 10²) ≈ 100.5, so the closed outline is about 402.
        // generatePoints(8) therefore spaces points about 50.25 apart from the first corner, which
        // puts point 1 halfway along the first side, at (50, 5).
        ShapeInfo shape = new ShapeInfo(ShapeType.ShapeType_Rect, corners, 90);

        PointFVector outline = shape.generatePoints(8).get(0);
        assertEquals(8, outline.size());
        assertEquals(0, outline.get(0).getX(), 0.01);
        assertEquals(50, outline.get(1).getX(), 0.01);

        // The copy is taken before the turn and holds its own point list, so turning shape leaves
        // the copy's point 1 at y = 10.
        ShapeInfo copy = shape.clone2();
        // The first side rises about 5.7°, and the nearest multiple of 90 is 0. The shape
        // therefore turns back 5.7° about its centre, which lays that side flat.
        shape.adjustToAxis(90);
        PointFVector turned = shape.getRecognizedPoints();
        assertEquals(turned.get(0).getY(), turned.get(1).getY(), 0.01);
        assertEquals(10, copy.getRecognizedPoints().get(1).getY(), 0.01);
        assertEquals(90, ((ShapeInfo) copy.clone()).getRelevance());
    }

    @Test
    public void polylineSimplifiesToItsCorners() {
        PointFVector points = polyline(0, 0, 100, 1, 100, 100);
        // (100, 1) is far more than 5 from the chord from (0, 0) to (100, 100), so it stays a
        // corner, and every other point collapses into two lines.
        LinesFVector lines = PolylineSmoother.linearize(points, 5, 0, 0);

        assertEquals(2, lines.size());
        assertEquals(100, lines.get(0).getEndPoint().getX(), 0.01);
        assertEquals(100, lines.get(1).getEndPoint().getY(), 0.01);
        // smoothPolyline picks its own tolerance: 0.05 of the 141-unit diagonal, about 7. That
        // keeps the same two segments, each returned as a Line.
        ShapeInfoVector shapes = new PolylineSmoother().smoothPolyline(points);
        assertEquals(2, shapes.size());
        assertEquals(ShapeType.ShapeType_Line, shapes.get(1).getShapeType());
    }

    @Test
    public void signatureEngineVerifiesAgainstItsSavedModel() throws Exception {
        SignatureEngine engine = new SignatureEngine();
        engine.initRegister();
        assertTrue(engine.signatureRegister(signature(30, 40)));
        assertTrue(engine.signatureRegister(signature(32, 40)));
        // An empty Signature has no points and is refused, so the count stays 2.
        assertFalse(engine.signatureRegister(new Signature()));
        assertEquals(2, engine.getRegisteredCount());
        File model = File.createTempFile("model", ".txt");
        Files.write(model.toPath(), engine.getModel().getBytes("UTF-8"));

        // verify compares at medium strictness. An amplitude of 31 lies between the registered 30
        // and 32, while −30 is their mirror image.
        assertTrue(engine.verify(model.getPath(), signature(31, 40)));
        assertFalse(engine.verify(model.getPath(), signature(-30, 40)));
        // A missing model file gives false rather than an exception.
        assertFalse(engine.verify(model.getPath() + ".missing", signature(31, 40)));
        engine.initRegister();
        assertEquals(0, engine.getRegisteredCount());
    }

    @Test
    public void trainerAndVerifier() {
        Trainer trainer = new Trainer();
        trainer.setSimplicityChecking(true);
        trainer.setSimplicityLevel(SimplicityLevel.SimplicityLevel_Medium);
        trainer.setValidateNextSignature(true);
        // At medium simplicity a signature needs 20 points, so 15 is too few. The first accepted
        // signature has nothing to be checked against, and the mirrored wave after it fails that
        // check.
        assertEquals(TrainerResult.TrainerResult_TooSimple, trainer.addSignature(signature(30, 15)));
        assertEquals(TrainerResult.TrainerResult_Accepted, trainer.addSignature(signature(30, 40)));
        assertEquals(TrainerResult.TrainerResult_NotSimilar, trainer.addSignature(signature(-30, 40)));
        assertEquals(TrainerResult.TrainerResult_Accepted, trainer.addSignature(signature(33, 40)));
        // Rejected signatures are not kept, so only the two accepted ones count.
        assertEquals(2, trainer.getSignaturesNumber());

        Verifier verifier = new Verifier(trainer.trainModel());
        assertTrue(verifier.isAuthentic(signature(31, 40)));
        assertFalse(verifier.isAuthentic(signature(-30, 40)));
        verifier.setStrictnessLevel(StrictnessLevel.StrictnessLevel_High);
        // The amplitude-10 wave is too far from both trained waves for high strictness.
        assertFalse(verifier.isAuthentic(signature(10, 40)));
        verifier.setStrictnessLevel(StrictnessLevel.StrictnessLevel_Low);
        verifier.setAddExtraSignatures(true);
        // Low strictness accepts the wave, and with extra adding on, it joins the verifier's
        // model.
        assertTrue(verifier.isAuthentic(signature(10, 40)));
        // getModel hands over the grown model, which now holds this very signature, so even high
        // strictness finds a match at distance 0.
        Verifier grown = new Verifier(verifier.getModel());
        grown.setStrictnessLevel(StrictnessLevel.StrictnessLevel_High);
        assertTrue(grown.isAuthentic(signature(10, 40)));
    }

    @Test
    public void wrapperRules() {
        assertEquals(ShapeType.ShapeType_Rect, ShapeType.swigToEnum(3));
        assertEquals(100, ShapeType.ShapeType_ShapesCount.swigValue());
        // Values with no constant, such as −1 or 99, are refused.
        assertThrows(IllegalArgumentException.class, () -> ShapeType.swigToEnum(-1));
        assertThrows(IllegalArgumentException.class, () -> TrainerResult.wrap(99));

        VectorOfPointFVectors strokes = new VectorOfPointFVectors();
        strokes.add(polyline(0, 0, 10, 0));
        // get returns the vector that strokes stores, not a copy, so adding to it grows that
        // stroke: 3 points plus 1 gives 4.
        strokes.get(0).add(new PointF(20, 0));
        assertEquals(4, strokes.get(0).size());
        assertThrows(IndexOutOfBoundsException.class, () -> strokes.get(1));

        PointF point = new PointF(1, 2);
        point.delete();
        // The engine raises NullPointerException only for handle 0, and IllegalStateException for
        // a freed handle, so this test expects delete to leave the wrapper holding 0.
        assertThrows(NullPointerException.class, point::getX);
        // Handles count up from 1, so a live object never has pointer 0.
        assertNotEquals(0, PointF.getCPtr(new PointF()));
    }
}
