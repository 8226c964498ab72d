package app.layout;

/**
 * The data used by {@link CarouselLayoutManager} to lay out and scale an item
 */
public class CarouselItem {
	// Scroll progress of the current item
	private float offset;
	// Top position of the current item
	private int top;
	// Scale percent for current item
	private float scale;
	// Top position relative to the content height
	private float ratio;
	// Currently only used for anchor item
	private boolean centered;

	/**
	 * Note the argument order: top, scale, offset, ratio. The offset receives the anchor's scroll
	 * progress, in [0, 1).
	 */
	public CarouselItem(int top, float scale, float offset, float ratio) {
		this.top = top;
		this.scale = scale;
		this.offset = offset;
		this.ratio = ratio;
	}

    /**
     * Marks this item as the anchor item
     *
     * @return current instance
     */
	public CarouselItem markCentered() {
		this.centered = true;
		return this;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

    /********* Getter & Setter ******************/

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

	public float getOffset() {
		return offset;
	}

	/**
	 * Pinned items in the carousel get 0 here, meaning no scroll movement.
	 */
	public void setOffset(float offset) {
		this.offset = offset;
	}

	public int getTop() {
		return top;
	}

	public void setTop(int top) {
		this.top = top;
	}
}
