package com.google.a.e.b;

import com.google.a.a.i;
import com.google.a.a.l;
import com.google.a.a.n;
import com.google.a.e_2;
import com.google.a.g;
import com.google.a.k;
import com.google.a.p;
import com.google.a.q;

import java.util.Hashtable;

/**
 * <p>
 * Encapsulates logic that can detect a 2D code in an image, even if the code
 * is rotated or skewed, or partially obscured.
 * </p>
 */
public class c_2 {
	
	  /**
	   * Overwritten by every call to a(Hashtable) and read later by the alignment search, so an
	   * instance carries the hints of its latest call.
	   */
	  private q b;
	  private final com.google.a.a.b_2 a;
	  
	  /**
	   * Creates a detector instance which can be used to detect codes
	   * in a given image.
	   * 
	   * @param image {@link com.google.a.a.b_2} to detect the code in
	   */
	  public c_2(com.google.a.a.b_2 image) {
	    this.a = image;
	  }
	  
	  /**
	   * <p>Detects a code in an image.</p>
	   *
	   * @param hints optional hints to detector
	   * @return {@link i} encapsulating results of detecting the code
	   * @throws k if no code can be found
	   */
	  public i a(Hashtable hints) throws k, g {
		  // Null hints leave b null; the same b is passed to e here and to b_2 in the alignment
		  // search.
		  this.b = (hints == null) ? null : (q) hints.get(e_2.h);
		  e detctor = new e(this.a,this.b);
		  f f = detctor.a(hints);
		  return a(f);
	  }
	  protected i a(f rectangleDetectorResult) throws k, g {
		    d topLeft = rectangleDetectorResult.b();
		    d topRight = rectangleDetectorResult.c();
		    d bottomLeft = rectangleDetectorResult.a();

		    // Compute the dimension (in modules)
		    float moduleSize = a(topLeft, topRight, bottomLeft);
		    // An estimate below one pixel per module cannot be sampled, so detection gives up with
		    // k.
		    if (moduleSize < 1.0f) {
		      throw k.a();
		    }
		    int dimension = a(topLeft, topRight, bottomLeft, moduleSize);

		    // Deskew
		    com.google.a.e.a.i version = com.google.a.e.a.i.a(dimension);
		    int modulesBetweenFPCenters = version.d() - 7;

		    // Stays null if there is no alignment pattern or all three searches fail; the
		    // transform then uses the guessed corner.
		    a_2 alignmentPattern = null;
		    // Anything above version 1 has an alignment pattern
		    if (version.b().length > 0) {

		      // Guess where a "bottom right" finder pattern would have been
		      float bottomRightX = topRight.a() - topLeft.a() + bottomLeft.a();
		      float bottomRightY = topRight.b() - topLeft.b() + bottomLeft.b();

		      // Estimate that alignment pattern is closer by 3 modules
		      // from "bottom right" to known top left location
		      float correctionToTopLeft = 1.0f - 3.0f / modulesBetweenFPCenters;
		      // The guessed corner completes a parallelogram: topLeft (100,100), topRight
		      // (280,100) and bottomLeft (100,280) give (280,280). With a module count of 18 the
		      // correction is 1 - 3/18 = 0.833, so x lands at 100 + 0.833 * 180 = 250.
		      int estAlignmentX = (int) (topLeft.a() + correctionToTopLeft
		          * (bottomRightX - topLeft.a()));
		      int estAlignmentY = (int) (topLeft.b() + correctionToTopLeft
		          * (bottomRightY - topLeft.b()));

		      // Kind of arbitrary -- expand search radius before giving up
		      for (int i = 4; i <= 16; i <<= 1) {
		        // The factor runs 4, 8, 16; each failed try throws k, which is swallowed so the
		        // next, wider try runs.
		        try {
		          alignmentPattern = 
		              a(moduleSize, estAlignmentX, estAlignmentY, i);
		          break;
		        } catch (k re) {
		          // try next round
		        }
		      }
		      // If we didn't find alignment pattern... well try anyway without it
		    }

		    n transform = a(topLeft,
		                                                                topRight,
		                                                                bottomLeft,
		                                                                alignmentPattern,
		                                                                dimension);

		    com.google.a.a.b_2 bits = a(a, transform, dimension);

		    p[] points;
		    // Points go out as bottomLeft, topLeft, topRight, with the alignment pattern appended
		    // only when found.
		    if (alignmentPattern == null) {
		      points = new p[] { bottomLeft, topLeft, topRight };
		    } else {
		      points = new p[] { bottomLeft, topLeft, topRight, alignmentPattern };
		    }
		    return new i(bits, points);
		  }
	  /**
	   * Corners pair in the order topLeft, topRight, bottom right, bottomLeft; the first eight
	   * arguments are module-grid coordinates and the last eight are image coordinates.
	   */
	  public n a(p topLeft, p topRight, p bottomLeft, p alignmentPattern, int dimension) {
		    // Despite the name this is dimension - 3.5: 21 gives 17.5.
		    float dimMinusThree = dimension - 3.5f;
		    float bottomRightX;
		    float bottomRightY;
		    float sourceBottomRightX;
		    float sourceBottomRightY;
		    if (alignmentPattern != null) {
		      bottomRightX = alignmentPattern.a();
		      bottomRightY = alignmentPattern.b();
		      // The alignment centre sits 3 modules further in: 21 gives 14.5.
		      sourceBottomRightX = dimMinusThree - 3.0f;
		      sourceBottomRightY = sourceBottomRightX;
		    } else {
		      // Don't have an alignment pattern, just make up the bottom-right point
		      bottomRightX = (topRight.a() - topLeft.a()) + bottomLeft.a();
		      bottomRightY = (topRight.b() - topLeft.b()) + bottomLeft.b();
		      sourceBottomRightX = dimMinusThree;
		      sourceBottomRightY = dimMinusThree;
		    }

		    return n.a(
		        3.5f,
		        3.5f,
		        dimMinusThree,
		        3.5f,
		        sourceBottomRightX,
		        sourceBottomRightY,
		        3.5f,
		        dimMinusThree,
		        topLeft.a(),
		        topLeft.b(),
		        topRight.a(),
		        topRight.b(),
		        bottomRightX,
		        bottomRightY,
		        bottomLeft.a(),
		        bottomLeft.b());
		  }
	  private static com.google.a.a.b_2 a(com.google.a.a.b_2 image,
	      n transform,
	      int dimension) throws k {

	    return l.a().a(image, dimension, transform);
	    
	  }
	  protected static int a(p topLeft, p topRight, p bottomLeft, float moduleSize) throws k {
		    // Estimate dimension
		    int tltrCentersDimension =
		        a(p.a(topLeft, topRight) / moduleSize);
		    int tlblCentersDimension =
		        a(p.a(topLeft, bottomLeft) / moduleSize);
		    // The average floors through >> 1: 14 and 15 give 14, plus 7 is 21.
		    int dimension = ((tltrCentersDimension + tlblCentersDimension) >> 1) + 7;
		    // Snaps to the form 4n + 1: 20 becomes 21, 22 becomes 21, and 23 throws k.
		    switch (dimension & 0x03) { // mod 4
		      case 0:
		        dimension++;
		        break;
		      // 1? do nothing
		      case 2:
		        dimension--;
		        break;
		      case 3:
		        throw k.a();
		    }
		    return dimension;
		  }
	  protected float a(p topLeft, p topRight, p bottomLeft) {
		    return (a(topLeft, topRight) + a(topLeft, bottomLeft)) / 2.0f;
		  }
	  /**
	   * Rounds half up for d >= 0 (2.5 gives 3); negative values truncate toward zero instead.
	   */
	  private static  int a(float d) {
		    return (int) (d + 0.5f);
		  }
	   /**
	    * Coordinates are truncated to int first. When both runs are NaN the result is NaN.
	    */
	   private float a(p pattern1, p pattern2) {
			    float moduleSize1 = a((int) pattern1.a(),
			        (int) pattern1.b(),
			        (int) pattern2.a(),
			        (int) pattern2.b());
			    float moduleSize2 = a((int) pattern2.a(),
			        (int) pattern2.b(),
			        (int) pattern1.a(),
			        (int) pattern1.b());
			    if (Float.isNaN(moduleSize1)) {
			      // Assume to be 1/7 of the other estimate, might have missed a corner
			      return moduleSize2 / 7.0f;
			    }
			    if (Float.isNaN(moduleSize2)) {
			      // Assume to be 1/7 of the other estimate
			      return moduleSize1 / 7.0f;
			    }
			    // Average them, and divide by 7 since we've counted the width of 3 black modules,
			    // and 1 white and 1 black module on either side. Ergo, divide sum by 14.
			    return (moduleSize1 + moduleSize2) / 14.0f;
			  }
	   /**
	    * Adds a run toward the end point to a run of the same length in the opposite direction,
	    * pulled back along the line to stay within 0..a.b() - 1 and 0..a.c() - 1.
	    */
	   private float a(int startX, int startY, int endX, int endY) {
		    // Stays 0 when the mirrored y falls below 0.
		    int scaledOtherToY = 0;
		    float moduleSize1 = b(startX, startY, endX, endY);

		    // Now count other way -- don't run off image though of course
		    float moduleSize2;
		    int scaledOtherToX = startX - (endX - startX);
		    if (scaledOtherToX < 0) {
		      // E.g. startX 10, endX 30: the mirror at -10 is clamped to 0, and the fraction 10/20
		      // = 0.5 also shortens the y leg.
		      moduleSize2 = (float) startX / (float) (startX - scaledOtherToX);
		      scaledOtherToX = 0;
		    } else if (scaledOtherToX >= a.b()) {
		      moduleSize2 = (float) (a.b() - 1 - startX) / (float) (scaledOtherToX - startX);
		      scaledOtherToX = a.b() - 1;
		    } else {
		      moduleSize2 = 1.0f;
		    }
		    int otherToY = (int) (startY - (endY - startY) * moduleSize2);
		    if (otherToY < 0) {
		      moduleSize2 = (float) startY / (float) (startY - otherToY);
		    } else if (otherToY >= a.c()) {
		      moduleSize2 = (float) (a.c() - 1 - startY) / (float) (otherToY - startY);
		      scaledOtherToY = a.c() - 1;
		    } else {
		      scaledOtherToY = otherToY;
		      moduleSize2 = 1.0f;
		    }

		    scaledOtherToX = (int) (startX + (scaledOtherToX - startX) * moduleSize2);

		    moduleSize2 = b(startX, startY, scaledOtherToX, scaledOtherToY);

		    return moduleSize1 + moduleSize2;
		  }
	   /**
	    * Walks along the longer axis and returns the distance at which a.a flips a third time
	    * (false, true, false); otherwise the full line length. toX itself is never tested.
	    */
	   private float b(int fromX, int fromY, int toX, int toY) {
		    // Mild variant of Bresenham's algorithm
		    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
		    // The swap makes x the longer axis so each step moves x by one; realX and realY undo
		    // it for lookups.
		    if (steep) {
		      int temp = fromX;
		      fromX = fromY;
		      fromY = temp;
		      temp = toX;
		      toX = toY;
		      toY = temp;
		    }

		    int dx = Math.abs(toX - fromX);
		    int dy = Math.abs(toY - fromY);
		    // Starting at -dx/2 makes y step at the halfway point instead of late.
		    int error = -dx >> 1;
		    int ystep = fromY < toY ? 1 : -1;
		    int xstep = fromX < toX ? 1 : -1;
		    int state = 0; // In black pixels, looking for white, first or second time
		    for (int x = fromX, y = fromY; x != toX; x += xstep) {

		      int realX = steep ? y : x;
		      int realY = steep ? x : y;
		      if (state == 1) { // In white pixels, looking for black
		        if (a.a(realX, realY)) {
		          state++;
		        }
		      } else {
		        if (!a.a(realX, realY)) {
		          state++;
		        }
		      }

		      if (state == 3) { // Found black, white, black, and stumbled back onto white; done
		        int diffX = x - fromX;
		        int diffY = y - fromY;
		        // Walking toward smaller x, diffX is negative; adding one shortens the run by a
		        // pixel.
		        if (xstep < 0) {
		          diffX++;
		        }
		        return (float) Math.sqrt((double) (diffX * diffX + diffY * diffY));
		      }
		      error += dy;
		      if (error > 0) {
		        if (y == toY) {
		          break;
		        }
		        y += ystep;
		        error -= dx;
		      }
		    }
		    int diffX2 = toX - fromX;
		    int diffY2 = toY - fromY;
		    return (float) Math.sqrt((double) (diffX2 * diffX2 + diffY2 * diffY2));
		  }

		  /**
		   * <p>Attempts to locate an alignment pattern in a limited region of the image, which is
		   * guessed to contain it. This method uses {@link b_2}.</p>
		   *
		   * @param overallEstModuleSize estimated module size so far
		   * @param estAlignmentX x coordinate of center of area probably containing alignment pattern
		   * @param estAlignmentY y coordinate of above
		   * @param allowanceFactor number of pixels in all directions to search from the center
		   * @return {@link a_2} if found, or null otherwise
		   * @throws k if the search area is too small or detection fails
		   */
		  protected a_2 a(float overallEstModuleSize,
		      int estAlignmentX,
		      int estAlignmentY,
		      float allowanceFactor) throws k {
		    // Look for an alignment pattern (3 modules in size) around where it
		    // should be
		    int allowance = (int) (allowanceFactor * overallEstModuleSize);
		    // Window reaches allowanceFactor modules each way, clamped to 0..a.b() - 1 and
		    // 0..a.c() - 1: module size 4 and factor 4 give 16 pixels each way. It must span 3
		    // modules (12 pixels here) on both axes or k is thrown.
		    int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
		    int alignmentAreaRightX = Math.min(a.b() - 1, estAlignmentX + allowance);
		    if (alignmentAreaRightX - alignmentAreaLeftX < overallEstModuleSize * 3) {
		      throw k.a();
		    }

		    int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
		    int alignmentAreaBottomY = Math.min(a.c() - 1, estAlignmentY + allowance);
		    if (alignmentAreaBottomY - alignmentAreaTopY < overallEstModuleSize * 3) {
		      throw k.a();
		    }

		    b_2 alignmentFinder =
		        new b_2(a,
		            alignmentAreaLeftX,
		            alignmentAreaTopY,
		            alignmentAreaRightX - alignmentAreaLeftX,
		            alignmentAreaBottomY - alignmentAreaTopY,
		            overallEstModuleSize,
		            b);
		    return alignmentFinder.a();
		  }
}
