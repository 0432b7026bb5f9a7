/*
 * Holds an ordered list of child views and forwards lifecycle calls (prepare, pause, resume, hide,
 * resize, release) to each child before handling them itself. Moving the container with
 * setMarginLeft or setMarginTop first records its old position in savedX and savedY, then calls
 * applyLayout, which places the children according to the container's concrete class and each
 * child's region. Depth, alpha, translation, rotation and scale changes are pushed down to the
 * children, and scaling also moves each child relative to the container's center. Keys go first to
 * the first visible active child, then to the container, and unhandled d-pad keys become focus
 * moves through focusManager.
 */
package com.jalvarix.viewcore.view;

import android.view.KeyEvent;

import com.jalvarix.viewcore.model.LayoutConstants.Orientation;
import com.jalvarix.viewcore.model.LayoutConstants.RegionSource;
import com.jalvarix.viewcore.util.Config;

import java.util.ArrayList;

/**
 * Base class for layout containers.
 * Lays out its children and passes lifecycle calls, transforms
 * (margins, depth, scale, rotation, alpha, translation) and key events on to them.
 * Also moves focus between the children.
 */
public class LayoutContainer extends TexturedView {

	protected static float UNSET_POSITION = -10000f;
	
	/**
	 * Margins recorded just before the latest setMarginLeft or setMarginTop; the scroll and offset
	 * branches of applyLayout shift children by the current margin minus these values.
	 */
	protected float savedX;
	protected float savedY;
	/**
	 * When true, onTouchDown never turns an unhandled d-pad key into a focus move.
	 */
	private boolean focusNavDisabled;
	/**
	 * Receives focus moves with direction codes 0 to 3 from onTouchDown and setActive, plus
	 * requests to set or clear focus.
	 */
	private Config focusManager = new Config();
	private boolean attached2;
	/**
	 * Children in list order; that order drives cursor placement in applyLayout and decides which
	 * child gets keys (the first visible active one). The lifecycle methods and findFocusedChild
	 * walk it without a null check, so it must be set before they run.
	 */
	protected ArrayList<TexturedView> children2;
	
	
	public ArrayList<TexturedView> getChildren() {
		return children2;
	}
	
	/**
	 * Walks the list counting positions and returns the child at idx, or null when the list is
	 * null or idx is out of range; for idx -1 the counter starts at 0, never matches, and null
	 * comes back.
	 */
	public TexturedView getChild(int idx) {
		TexturedView ch = null;
		if (children2 != null) 
			if (idx < children2.size()) {
				int c = 0;
				for(TexturedView v : children2) {
					if (idx == c)
						return v;
					
					c++;
				}
			}
		
		return ch; 
	}


	/**
	 * Marks the container attached, then prepares each child before the base class prepares the
	 * container itself.
	 */
	@Override
	public void prepare() {
		attached2 = true;
		for(int i = 0; i < children2.size(); i++){
			TexturedView v = children2.get(i);
			v.prepare();
		}
		
		super.prepare();
	}
	
	/**
	 * This and the next three lifecycle methods forward the call to each child first, then to the
	 * base class.
	 */
	@Override
	public void onPause() {
		for(TexturedView v : children2) {
			v.onPause();
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		for(TexturedView v : children2) {
			v.onResume();
		}
		
		super.onResume();
	}

	@Override
	public void onHide() {
		for(TexturedView v : children2) {
			v.onHide();
		}

		super.onHide();
	}
	
	@Override
	public void onResize(int width, int height) {
		for(TexturedView v : children2) {
			v.onResize(width, height);
		}
		
		super.onResize(width, height);
	}
	
	
	@Override
	public void draw(boolean fullUpdate) {
		super.draw(fullUpdate);
	}
		
	/**
	 * Calculates bounds and positions for the children of the given container.
	 * @param parent
	 */
	protected void applyLayout(TexturedView parent) {
		// The branch is picked by the parent's class, and the first match wins. Any exception
		// thrown while placing is caught and ignored at the end, so children already placed keep
		// their new margins and the rest keep their old ones.
		try {
			if (parent != null) {
				if (parent instanceof LinearContainer) {
					LinearContainer parent1 = (LinearContainer) parent;
					ArrayList<TexturedView> children1 = ( ArrayList<TexturedView> ) parent1.children2;
					float parentX = (float) parent.getMarginLeft();
					float parentY = (float) parent.getMarginTop();
					// x and y act as a cursor: they start at the content origin (margin plus
					// padding) and advance past each child along the orientation.
					float x = parentX + parent.getPaddingLeft();
					float y = parentY + parent.getPaddingTop();
			
					int sz = children1.size();
					if ( sz > 0 ) {
						for ( int i = 0; i < sz; i++ ) {
							TexturedView ch = children1.get(i);

							if (ch != null) {
								// With no region or DEFAULT the child sits at the cursor plus its
								// animation offset; regions not tested below leave the child's
								// margins as they were but still advance the cursor.
								if (ch.getRegion() == null || ch.getRegion().equals(RegionSource.DEFAULT)) {
									ch.setMarginLeft((float) x + (float) ch.getAnimOffsetX());
									ch.setMarginTop((float) y + (float) ch.getAnimOffsetY());
								} 
								else {
									
									if (ch.getRegion().equals(RegionSource.CENTER)) {
										// Centered in the content box without any animation
										// offset, e.g. parent margin 10, width 200, padding 20 and
										// 20, child width 60: 10 + (200 - 40 - 60) / 2 + 20 = 80.
										ch.setMarginLeft((float) parent.getMarginLeft() + (((float) parent.getWidth() - (float) parent.getPaddingLeft() - (float) parent.getPaddingRight() - (float) ch.getWidth()) / 2f) + (float) parent.getPaddingLeft());
										ch.setMarginTop((float) parent.getMarginTop() + (((float) parent.getHeight() - (float) parent.getPaddingTop() - (float) parent.getPaddingBottom() - (float) ch.getHeight()) / 2f) + (float) parent.getPaddingTop());
									}
									else if (ch.getRegion().equals(RegionSource.CENTER_HORIZONTAL)) {
										ch.setMarginLeft((float) parent.getMarginLeft() + (((float) parent.getWidth() - (float) parent.getPaddingLeft() - (float) parent.getPaddingRight() - (float) ch.getWidth()) / 2f) + (float) parent.getPaddingLeft());
										// Centered horizontally only; the vertical position still
										// follows the cursor.
										ch.setMarginTop((float) ch.getAnimOffsetY() + (float) y);
									}
									else if (ch.getRegion().equals(RegionSource.CENTER_VERTICAL)) {
										ch.setMarginLeft((float) ch.getAnimOffsetX() + (float) x);
										ch.setMarginTop((float) parent.getMarginTop() + (((float) parent.getHeight() - (float) parent.getPaddingTop() - (float) parent.getPaddingBottom() - (float) ch.getHeight()) / 2f) + (float) parent.getPaddingTop());
									}
								} 
								
							}
							
							
							// Horizontal: the cursor moves to the child's right edge plus
							// getAnimOffsetZ(). The first child sets it outright; later children
							// can only push it further right, e.g. x at 85 and a centered child
							// ending at 70 leave x at 85.
							if (parent1.getOrientation().equals(Orientation.HORIZONTAL)) {
								if (i == 0)
									x = ch.getMarginLeft() + ch.getWidth() + (float) ch.getAnimOffsetZ();
								
								else if (x < ch.getMarginLeft() + ch.getWidth() + (float) ch.getAnimOffsetZ())
									x = (float) ch.getMarginLeft() + ch.getWidth() + (float) ch.getAnimOffsetZ();
							}
							else {
								// Vertical: the same rule, using the child's bottom edge plus
								// getRotationPitch().
								if (i == 0)
									y = (float) ch.getMarginTop() + ch.getHeight() + (float) ch.getRotationPitch();
								
								else if (y < ch.getMarginTop() + ch.getHeight() + (float) ch.getRotationPitch())
									y = ch.getMarginTop() + ch.getHeight() + (float) ch.getRotationPitch();
							}
						
						}
					}
				}
				else if (parent instanceof AnchorLayout) {
					AnchorLayout parent2 = (AnchorLayout) parent;
					ArrayList<TexturedView> children = ( ArrayList<TexturedView> ) parent2.children2;
					
					int sz = children.size();
			
					if ( sz > 0 ) {
						// The label lets an anchored child skip region placement and go straight
						// to the next child.
						loop:
						for ( int i = 0; i < sz; i++ ) {
							TexturedView ch = children.get(i);
							
							if (ch != null) {
								// anchored children are placed by the anchor layout itself
								for(ArrayList<TexturedView> anch : parent2.getRows()) {
									// Rows are matched on element 0; the first row naming this
									// child passes elements 1 to 4 to anchor, so each row needs at
									// least five entries.
									if (anch.get(0).equals(ch)) {
										parent2.anchor(ch, anch.get(1), anch.get(2), anch.get(3), anch.get(4));
										continue loop;
									}
								}
								
								// No region, DEFAULT, LEFT and TOP all pin the child to the
								// content origin plus its animation offset.
								if (ch.getRegion() == null || ch.getRegion().equals(RegionSource.DEFAULT) || ch.getRegion().equals(RegionSource.LEFT) || ch.getRegion().equals(RegionSource.TOP)) {
									ch.setMarginLeft((float) parent.getMarginLeft() + (float) parent.getPaddingLeft() + (float) ch.getAnimOffsetX());
									ch.setMarginTop((float) parent.getMarginTop() + (float) parent.getPaddingTop() + (float) ch.getAnimOffsetY());
								}
								else {
									// Any region not tested below leaves the child's margins
									// unchanged.
									if (ch.getRegion().equals(RegionSource.RIGHT) || ch.getRegion().equals(RegionSource.RIGHT_TOP)) {
										// Aligned to the inner right edge minus getAnimOffsetZ(),
										// ignoring left padding; e.g. margin 0, width 300, right
										// padding 10, child width 50, offset 5: 300 - 10 - 50 - 5
										// = 235.
										ch.setMarginLeft((float) parent.getMarginLeft() + (((float) parent.getWidth() - (float) parent.getPaddingRight() - (float) ch.getWidth()) - (float) ch.getAnimOffsetZ()));
										ch.setMarginTop((float) parent.getMarginTop() + (float) parent.getPaddingTop() + (float) ch.getAnimOffsetY());
									}
									else if (ch.getRegion().equals(RegionSource.BOTTOM)) {
										ch.setMarginLeft((float) parent.getMarginLeft() + (float) parent.getPaddingLeft() + (float) ch.getAnimOffsetX());
										// Aligned to the bottom in the same way, with
										// getRotationPitch() as the distance from the inner bottom
										// edge.
										ch.setMarginTop((float) parent.getMarginTop() + (((float) parent.getHeight() - (float) parent.getPaddingBottom() - (float) ch.getHeight()) - (float) ch.getRotationPitch()));
									}
									else if (ch.getRegion().equals(RegionSource.CENTER_HORIZONTAL)) {
										ch.setMarginLeft((float) parent.getMarginLeft() + (((float) parent.getWidth() - (float) parent.getPaddingLeft() - (float) parent.getPaddingRight() - (float) ch.getWidth()) / 2f) + (float) parent.getPaddingLeft());
										ch.setMarginTop((float) parent.getMarginTop() + (float) parent.getPaddingTop() + (float) ch.getAnimOffsetY());
									}
									else if (ch.getRegion().equals(RegionSource.CENTER_VERTICAL)) {
										ch.setMarginLeft((float) parent.getMarginLeft() + (float) parent.getPaddingLeft() + (float) ch.getAnimOffsetX());
										ch.setMarginTop((float) parent.getMarginTop() + (((float) parent.getHeight() - (float) parent.getPaddingTop() - (float) parent.getPaddingBottom() - (float) ch.getHeight()) / 2f) + (float) parent.getPaddingTop());
									}
									else if (ch.getRegion().equals(RegionSource.CENTER)) {
										ch.setMarginLeft((float) parent.getMarginLeft() + (((float) parent.getWidth() - (float) parent.getPaddingLeft() - (float) parent.getPaddingRight() - (float) ch.getWidth()) / 2f) + (float) parent.getPaddingLeft());
										ch.setMarginTop((float) parent.getMarginTop() + (((float) parent.getHeight() - (float) parent.getPaddingTop() - (float) parent.getPaddingBottom() - (float) ch.getHeight()) / 2f) + (float) parent.getPaddingTop());
									}
									else if (ch.getRegion().equals(RegionSource.RIGHT_BOTTOM)) {
										ch.setMarginLeft((float) parent.getMarginLeft() + (((float) parent.getWidth() - (float) parent.getPaddingRight() - (float) ch.getWidth()) - (float) ch.getAnimOffsetZ()));
										ch.setMarginTop((float) parent.getMarginTop() + (((float) parent.getHeight() - (float) parent.getPaddingBottom() - (float) ch.getHeight()) - (float) ch.getRotationPitch()));
									}
								}
							}
							
							
						}
					}
				}
				else if (parent instanceof FlowContainer) {
					FlowContainer parent2 = (FlowContainer) parent;
					ArrayList<TexturedView> children = parent2.children2;
					
					int sz = children.size();

					if ( sz > 0 ) {
						for ( int i = 0; i < sz; i++ ) {
							TexturedView ch = children.get(i);
						
							if (ch != null) {
									// Every child gets the same content origin plus its own
									// animation offset, so children overlap unless those offsets
									// differ.
									ch.setMarginLeft((float) parent.getMarginLeft() + (float) parent.getPaddingLeft() + (float) ch.getAnimOffsetX());
									ch.setMarginTop((float) parent.getMarginTop() + (float) parent.getPaddingTop() + (float) ch.getAnimOffsetY());
							}
							
							
						}
					}
				}
				else if (parent instanceof ScrollContainer) {
					ScrollContainer parent2 = (ScrollContainer) parent;
					ArrayList<TexturedView> children = parent2.children2;
					
					int sz = children.size();

					if ( sz > 0 ) {
						for ( int i = 0; i < sz; i++ ) {
							TexturedView ch = children.get(i);
						
							if (ch != null) {
								// shift by how far the container itself has moved
								ch.setMarginLeft((float) ch.getMarginLeft() + (float) parent.getMarginLeft() - (float) parent2.savedX);
								// Both saved values are refreshed on every move, so the axis that
								// did not change shifts by 0; e.g. moving margin left from 100 to
								// 120 adds 20 to each child's left and nothing to its top.
								ch.setMarginTop((float) ch.getMarginTop() + (float) parent.getMarginTop() - (float) parent2.savedY);
							}
							
							
						}
					}
				}
				else if (parent instanceof OffsetContainer) {
					// Same shift-by-delta rule as the scroll branch.
					OffsetContainer parent2 = (OffsetContainer) parent;
					ArrayList<TexturedView> children = parent2.children2;
					
					int sz = children.size();

					if ( sz > 0 ) {
						for ( int i = 0; i < sz; i++ ) {
							TexturedView ch = children.get(i);
						
							if (ch != null) {
								ch.setMarginLeft((float) ch.getMarginLeft() + (float) parent.getMarginLeft() - (float) parent2.savedX);
								ch.setMarginTop((float) ch.getMarginTop() + (float) parent.getMarginTop() - (float) parent2.savedY);
							}
							
							
						}
					}
				}
				else if (parent instanceof PlainView) {
					PlainView parent2 = (PlainView) parent;
					ArrayList<TexturedView> children = parent2.children2;
					
					int sz = children.size();

					if ( sz > 0 ) {
						for ( int i = 0; i < sz; i++ ) {
							TexturedView ch = children.get(i);
						
							if (ch != null) {
									// Every child is snapped to the parent's margins, ignoring
									// padding, region and animation offsets.
									ch.setMarginLeft((float) parent.getMarginLeft());
									ch.setMarginTop((float) parent.getMarginTop());
							}
							
							
						}
					}
				}
			}
		}
		catch(Exception e) {
		}
		
	}

	/**
	 * Adjusts an already placed child when the padding changes from its current values to
	 * offsetL..offsetB, so it must run before the new padding is stored. Left- and top-anchored
	 * axes move by new minus old padding. Centered axes move by half the left (top) change minus
	 * half the right (bottom) change. BOTTOM and RIGHT axes move by old minus new. E.g. CENTER
	 * with old padding 10 and 10 and new left 30 moves x by (30 - 10) / 2 - 0 = 10. Unlisted
	 * regions stay put.
	 */
	protected void layoutInBounds(TexturedView ch, float offsetL, float offsetT, float offsetR, float offsetB) {
		if (ch.getRegion() == null || ch.getRegion().equals(RegionSource.DEFAULT) || ch.getRegion().equals(RegionSource.TOP) || ch.getRegion().equals(RegionSource.LEFT)) {
			ch.setMarginLeft((float) ch.getMarginLeft() + (float) offsetL - (float) this.getPaddingLeft());
			ch.setMarginTop((float) ch.getMarginTop() + (float) offsetT - (float) this.getPaddingTop());
		}
		else {
			
			if (ch.getRegion().equals(RegionSource.CENTER)) {
				ch.setMarginLeft((float) ch.getMarginLeft() + ((float) offsetL - (float) this.getPaddingLeft()) / 2f - ((float) offsetR - (float) this.getPaddingRight()) / 2f);
				ch.setMarginTop((float) ch.getMarginTop() + ((float) offsetT - (float) this.getPaddingTop()) / 2f - ((float) offsetB - (float) this.getPaddingBottom()) / 2f);
			}
			else if (ch.getRegion().equals(RegionSource.CENTER_HORIZONTAL)) {
				ch.setMarginLeft((float) ch.getMarginLeft() + ((float) offsetL - (float) this.getPaddingLeft()) / 2f - ((float) offsetR - (float) this.getPaddingRight()) / 2f);
				ch.setMarginTop((float) ch.getMarginTop() + (float) offsetT - (float) this.getPaddingTop());
			}
			else if (ch.getRegion().equals(RegionSource.CENTER_VERTICAL)) {
				ch.setMarginLeft((float) ch.getMarginLeft() + (float) offsetL - (float) this.getPaddingLeft());
				ch.setMarginTop((float) ch.getMarginTop() + ((float) offsetT - (float) this.getPaddingTop()) / 2f - ((float) offsetB - (float) this.getPaddingBottom()) / 2f);
			}
			else if (ch.getRegion().equals(RegionSource.BOTTOM)) {
				ch.setMarginLeft((float) ch.getMarginLeft() + (float) offsetL - (float) this.getPaddingLeft());
				// When bottom padding grows from 10 to 20 the child moves up by 10.
				ch.setMarginTop((float) ch.getMarginTop() + (float) this.getPaddingBottom() - (float) offsetB);
			}
			else if (ch.getRegion().equals(RegionSource.RIGHT)) {
				ch.setMarginLeft((float) ch.getMarginLeft() + (float) this.getPaddingRight() - (float) offsetR);
				ch.setMarginTop((float) ch.getMarginTop() + (float) offsetT - (float) this.getPaddingTop());
			}
		}
	}	
	
	/**
	 * Records both old margins before moving so applyLayout can work out the delta for scroll and
	 * offset containers, then re-places the children; a child that is itself a container re-places
	 * its own children through this same override.
	 */
	@Override
	public void setMarginLeft(float marginLeft) {
		savedX = (float) getMarginLeft();
		savedY = (float) getMarginTop();

		super.setMarginLeft(marginLeft);
		
		applyLayout(this);

	}

	/**
	 * Moves the container without saving its old position or re-placing children; the clipping
	 * path of applyFocusScale uses it because dispatchDrag positions the descendants itself.
	 */
	public void setXRaw(float x) {
		super.setMarginLeft(x);
	}

	@Override
	public void setMarginTop(float marginTop) {
		savedX = (float) getMarginLeft();
		savedY = (float) getMarginTop();

		super.setMarginTop(marginTop);
		
		applyLayout(this);

	}

	public void setYRaw(float y) {
		super.setMarginTop(y);
	}
	
	
	
	/**
	 * Shifts each child's depth by the container's change, computed before super.setDepth updates
	 * getDepth(), so relative depth is kept; e.g. a container moving from 2 to 5 moves a child at
	 * 3 to 6.
	 */
	@Override
	public void setDepth(float depth) {
		
		if (children2 != null)
			if (children2.size() > 0) {
				int sz = children2.size();
				float dx = depth - getDepth();
				for(int i = 0; i < sz; i++) {
					TexturedView v = children2.get(i);
					v.setDepth((float) v.getDepth() + dx);
				}
			}	
		
		super.setDepth(depth);
	}

	/**
	 * Adds (x, y) to each direct child's margins through the child's own setters, so a child
	 * container also re-places its own children.
	 */
	public void translateChildren(float x, float y) {
		ArrayList<TexturedView> children = getChildrenOf(this);
		if (children != null)
			if (children.size() > 0) {
				for(int i = 0; i < children2.size(); i++) {
					TexturedView v = children2.get(i);
					v.setMarginLeft((float) v.getMarginLeft() + x);
					v.setMarginTop((float) v.getMarginTop() + y);
				}
			}	
	}
	
	/**
	 * Without clipping, the container and each direct child get the same factors, and
	 * applyFocusScale then moves each child relative to the container's center; with clipping,
	 * dispatchDrag handles the whole subtree instead.
	 */
	@Override
	public void setScale(float sx, float sy) {
		if (!isClipping()) {
			super.setScale(sx, sy);
			
	        ArrayList<TexturedView> children = getChildrenOf(this);
	        if (children != null)
	            if (children.size() > 0) {
	                for(TexturedView v : children) {
	                    v.setScale(sx, sy);
						applyFocusScale(this, v, sx, sy);
	                }
	            }
		}
		else
			dispatchDrag(this, this, sx, sy);
			
	}
	
	/**
	 * Depth first: each descendant of source is moved relative to the top container parent and its
	 * subtree is handled, then source itself is scaled. Containers are scaled through dragSelf,
	 * which bypasses the overridden setScale so no second walk starts.
	 */
	private void dispatchDrag(TexturedView parent, TexturedView source, float sx, float sy) {
		ArrayList<TexturedView> children = getChildrenOf(source);
	        if (children != null)
	            if (children.size() > 0) {
	                for(TexturedView v : children) {
	                    applyFocusScale(parent, v, sx, sy);
	                    dispatchDrag(parent, v, sx, sy);
	                }
	            }
        	if (source instanceof LayoutContainer) {
        		((LayoutContainer)source).dragSelf(sx, sy);
        	}
        	else
        		source.setScale(sx, sy);
	}

	private void dragSelf(float sx, float sy) {
		super.setScale(sx, sy);
	}

	/**
	 * Each child is centered by computeCenterOffset, rotated, then moved back by -dx and by -dy
	 * divided by cos(|angle|). At angle 0 the two moves cancel; at 60 degrees cos is 0.5, so a dy
	 * of 40 comes back as -80. Children are handled before the container rotates.
	 */
	@Override
	public void rotate(float angle, float x, float y, float z) {
		ArrayList<TexturedView> children = getChildrenOf(this);
		if (children != null)
			if (children.size() > 0) { 
                for(TexturedView v : children) {
                	Float[] off = computeCenterOffset(this, v);
                    v.rotate(angle, x, y, z);
					// degrees to radians
					float cos = (float) (0.017453292519943295 * Math.abs(angle));
					cos = (float)Math.cos(cos);
                    v.translate(-off[0], -off[1]/cos, 0);
                }
			}

		super.rotate(angle, x, y, z);
	}
		
	/**
	 * Moves subject so its center matches the parent's center, using sizes only, not margins, and
	 * returns that move; e.g. parent width 200 and child width 50 give dx = 100 - 25 = 75.
	 */
	private Float[] computeCenterOffset(TexturedView parent, TexturedView subject) {
		float sx = (float) parent.getWidth() / 2f;
		float sy = (float) parent.getHeight() / 2f;
		float vx = (float) subject.getWidth() / 2f;
		float vy = (float) subject.getHeight() / 2f;
		float dx = sx - vx;
		float dy = sy - vy;
		subject.translate(dx, dy, 0);
		
		return new Float[]{dx, dy};
	}

	/**
	 * Children receive the same absolute alpha, not one multiplied by their own.
	 */
	@Override
	public void setAlpha(float a) {
		ArrayList<TexturedView> children = getChildrenOf(this);
		if (children != null)
			if (children.size() > 0) { 
                for(TexturedView v : children) {
                    v.setAlpha(a);
                }
			}

		super.setAlpha(a);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	/**
	 * Children move by the same delta before the container does, so the group keeps its
	 * arrangement.
	 */
	@Override
	public void translate(float dX, float dY, float dZ) {
		ArrayList<TexturedView> children = getChildrenOf(this);
		if (children != null)
			if (children.size() > 0) {
                for(TexturedView v : children) {
                    v.translate(dX, dY, dZ);
                }
			}

		super.translate(dX, dY, dZ);
	}

	/**
	 * For a container, returns its live child list, which may be null; for any other view, returns
	 * a new empty list, so callers can walk any view without a type check.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<TexturedView> getChildrenOf(TexturedView parent) {
		ArrayList<TexturedView> children = new ArrayList<TexturedView>();
		if (parent instanceof LayoutContainer) 
			children = (ArrayList<TexturedView>) ((LayoutContainer)parent).children2;
		
		return children;
	}
	
	/**
	 * Focus is not stored here: the focused child is the first child in list order that is both
	 * visible and active, or null if there is none.
	 */
	private TexturedView findFocusedChild() {
		for(int i = 0; i < children2.size(); i++) {
			TexturedView ch = children2.get(i);
			if (ch.isVisible() && ch.isActive())
				return ch;
		}
		
		return null;
	}
	
	/**
	 * A key goes first to the focused child, then to the container's own handler, and is tried as
	 * focus navigation only if both decline it.
	 */
	@Override
	public boolean onTouchDown(int keyCode) {
		TexturedView focused = findFocusedChild();
		boolean consumed = false;
		if (focused != null)
			consumed = focused.onTouchDown(keyCode);

		if (!consumed)
			consumed = super.onTouchDown(keyCode);
		
		// not handled: move focus between the children with the d-pad
		if (!consumed) {
			if (!focusNavDisabled) {
				// Direction codes sent to focusManager are 0 left, 1 right, 2 up and 3 down, along
				// with the current focused child, which may be null; any other key stays
				// unconsumed.
				switch(keyCode) {
				case KeyEvent.KEYCODE_DPAD_LEFT:
					consumed = focusManager.moveFocus(0, focused, children2);
					break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					consumed = focusManager.moveFocus(1, focused, children2);
					break;
				case KeyEvent.KEYCODE_DPAD_UP:
					consumed = focusManager.moveFocus(2, focused, children2);
					break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					consumed = focusManager.moveFocus(3, focused, children2);
					break;
				}
			}
		}
		
		return consumed;
	}
	
	/**
	 * Same child-then-container order as onTouchDown, but without focus navigation.
	 */
	@Override
	public boolean onTouchMove(int keyCode) {
		TexturedView focused = findFocusedChild();
		boolean consumed = false;
		if (focused != null)
			consumed = focused.onTouchMove(keyCode);

		if (!consumed)
			consumed = super.onTouchMove(keyCode);
		
		return consumed;
	}
	
	@Override
	public boolean onTouchUp(int keyCode) {
		TexturedView focused = findFocusedChild();
		boolean consumed = false;
		if (focused != null)
			consumed = focused.onTouchUp(keyCode);

		if (!consumed)
			consumed = super.onTouchUp(keyCode);
		
		return consumed;
	}

	public TexturedView getFocusedChild() {
		return findFocusedChild();
	}
	
	/**
	 * Only informs focusManager; no child's active flag is changed here.
	 */
	public void requestFocus(TexturedView ch) {
		focusManager.setFocus(ch);
	}
	
	/**
	 * Deactivates the focused child with direction 4, the code setActive treats as no focus move,
	 * then clears focusManager.
	 */
	public void clearFocus() {
		if (findFocusedChild() != null) {
			findFocusedChild().setActive(4, false);
			focusManager.setFocus(null);
		}
	}
	
	/**
	 * Deactivating first deactivates the focused child with the same direction and clears
	 * focusManager. Activating with any direction other than 4 then asks focusManager to move
	 * focus into the children, starting from no current child.
	 */
	@Override
	public void setActive(int direction, boolean active) {
		
		if (!active)
			if (findFocusedChild() != null) {
				findFocusedChild().setActive(direction, false);
				focusManager.setFocus(null);
			}
		
		super.setActive(direction, active);
		
		if (active)
			if (direction != 4)
				focusManager.moveFocus(direction, null, children2);
	}
	
	/**
	 * Makes subject scale about the parent's center: its offset from that center is multiplied by
	 * (scale - 1) and added, e.g. parent center x 100, subject center 140, sx 1.5 gives w = -(100
	 * - 140) * 0.5 = 20. Without clipping, centers come from margins, an axis where the subject is
	 * larger than the parent uses half the parent size, and w and h are stored as shear. With
	 * clipping, centers come from the shear values.
	 */
	private void applyFocusScale(TexturedView parent, TexturedView subject, float sx, float sy) {
		
		if (!isClipping()) {
			float x = (float) parent.getWidth() / 2f + parent.getMarginLeft();
			float y = (float) parent.getHeight() / 2f + parent.getMarginTop();
			float wX;
			float wY;
			if (subject.getWidth() > parent.getWidth())
				wX = parent.getWidth() / 2f + subject.getMarginLeft();
			else 
				wX = subject.getWidth() / 2f + subject.getMarginLeft();
			if (subject.getHeight() > parent.getHeight())
				wY = parent.getHeight() / 2f + subject.getMarginTop();
			else
				wY = subject.getHeight() / 2f + subject.getMarginTop();
			
			float w = 0f;
			if (x != wX)
				w = -(x - wX) * (sx-1f);
			float h = 0f;
			if (y != wY)
				h = -(y - wY) * (sy-1f);
			
			subject.setMarginLeft((float) subject.getMarginLeft() + w - (float) subject.getHitLeft());
			subject.setMarginTop((float) subject.getMarginTop() + h - (float) subject.getAnimOffsetYValue());
			subject.setShearX(w);
			subject.setShearY(h);
		}
		else {
			float x = (float) parent.getWidth() / 2f + parent.getShearX();
			float y = (float) parent.getHeight() / 2f + parent.getShearY();
			float wX = subject.getWidth() / 2f + subject.getShearX();
			float wY = subject.getHeight() / 2f + subject.getShearY();
			
			float w = 0f;
			if (x != wX)
				w = -(x - wX) * (sx-1f);
			float h = 0f;
			if (y != wY)
				h = -(y - wY) * (sy-1f);
			
			// Container subjects move through setXRaw and setYRaw so their own children are not
			// re-placed; dispatchDrag visits those children separately.
			if (subject instanceof LayoutContainer) {
				((LayoutContainer)subject).setXRaw((float) subject.getShearX() + w);
				((LayoutContainer)subject).setYRaw((float) subject.getShearY() + h);
			}
			else {
				subject.setMarginLeft((float) subject.getShearX() + w);
				subject.setMarginTop((float) subject.getShearY() + h);
			}
		}
		
		
	}
	
	/**
	 * Children are released before the container.
	 */
	@Override
	public void release() {
		for(int i = 0; i < children2.size(); i++) {
			TexturedView ch = children2.get(i);
			ch.release();
		}
		
		super.release();
	}

	protected LayoutContainer() {
		super(null);
	}

}
